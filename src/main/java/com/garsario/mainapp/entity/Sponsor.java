/*
 * Parses a JSON reply through Gson: THJ_Code, THJ_Msg and a THJ_Data list whose entries each hold
 * a title, a price and a service content string. fromJson builds everything at once, and the
 * accessors only read or replace fields.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class Sponsor {
    private String THJ_Code;
    private String THJ_Msg;
    private List<THJDataBean> THJ_Data;

    /**
     * Malformed input is caught and ignored, returning the empty default with a null list. Gson
     * returns null for null or empty input.
     */
    public static Sponsor fromJson(String json) {
        Sponsor sponsorBean = new Sponsor();
        try {
            Gson gson = new Gson();
            sponsorBean = gson.fromJson(json, Sponsor.class);
        } catch (Exception e) {
        }
        return sponsorBean;
    }

    public String getTHJ_Code() {
        return THJ_Code;
    }

    public void setTHJ_Code(String THJ_Code) {
        this.THJ_Code = THJ_Code;
    }

    public String getTHJ_Msg() {
        return THJ_Msg;
    }

    public void setTHJ_Msg(String THJ_Msg) {
        this.THJ_Msg = THJ_Msg;
    }

    public List<THJDataBean> getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(List<THJDataBean> THJ_Data) {
        this.THJ_Data = THJ_Data;
    }


    public static class THJDataBean {
        /**
         * Price stays a string as sent, so numeric use needs parsing first.
         */
        private String Price;
        private String ServiceContent;
        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getServiceContent() {
            return ServiceContent;
        }

        public void setServiceContent(String ServiceContent) {
            this.ServiceContent = ServiceContent;
        }
    }
}
