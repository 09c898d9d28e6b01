/*
 * Holds a parsed reply about services: a numeric retCode, an errorMsg, the current service, the
 * last service end date and a list of dated service records. fromJson turns JSON text into this
 * object with a default Gson, matching keys to fields by exact name and case. The top level
 * therefore expects lowercase keys, while ServiceRecordBean expects ServiceDate and ServiceName
 * capitalized.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * @describe：我的服务Entity
 */

public class MineService {

    private int retCode;
    private String errorMsg;
    private String currentService;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    private String lastServiceEndDate;
    private List<ServiceRecordBean> serviceRecord;

    /**
     * All-or-nothing: on any exception the empty instance comes back with retCode 0 and every
     * other field null. A caller testing retCode therefore cannot tell a failed parse from a reply
     * whose retCode really was 0. A null jsonString makes Gson return null instead of an instance.
     */
    public static MineService fromJson(String jsonString) {
        MineService bean = new MineService();
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonString, MineService.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCurrentService() {
        return currentService;
    }

    public void setCurrentService(String currentService) {
        this.currentService = currentService;
    }

    public String getLastServiceEndDate() {
        return lastServiceEndDate;
    }

    public void setLastServiceEndDate(String lastServiceEndDate) {
        this.lastServiceEndDate = lastServiceEndDate;
    }

    public List<ServiceRecordBean> getServiceRecord() {
        return serviceRecord;
    }

    public void setServiceRecord(List<ServiceRecordBean> serviceRecord) {
        this.serviceRecord = serviceRecord;
    }

    public static class ServiceRecordBean {

        private String ServiceDate;
        private String ServiceName;

        public String getServiceDate() {
            return ServiceDate;
        }

        public void setServiceDate(String ServiceDate) {
            this.ServiceDate = ServiceDate;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }
    }
}
