/*
 * Models an ad response parsed with Gson: a code, a message and a list of DataBeanX groups. Each
 * group names a location code and holds DataBean ads with content, target, sort, date-range and
 * time-span fields. fromJson is the entry point, and the getters and setters only read and write
 * the fields Gson fills.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class AppAd {

    private int code;
    private String msg;
    private List<DataBeanX> data;

    /**
     * Starts from an empty AppAd, so when Gson throws on malformed JSON the caller gets an
     * instance with code 0 and null msg and data instead of an exception. If Gson itself returns
     * null, that null replaces the empty instance and is returned.
     */
    public static AppAd fromJson(String json){
        AppAd adVersionList = new AppAd();
        try {
            Gson gson = new Gson();
            // A new Gson is built on each call and maps JSON keys to the field names exactly as
            // written, so the top-level keys must be "code", "msg" and "data".
            adVersionList = gson.fromJson(json, AppAd.class);
        } catch (Exception e) {
        }
        return adVersionList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * These fields start with a capital letter and Gson matches them by exact name, so the
         * JSON at this level must use "LocationCode" and "Data"; a lowercase "data" key here would
         * leave the list null.
         */
        private String LocationCode;
        private List<DataBean> Data;

        public String getLocationCode() {
            return LocationCode;
        }

        public void setLocationCode(String LocationCode) {
            this.LocationCode = LocationCode;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Holds one ad entry, and as in its parent the capitalized field names are the JSON keys
         * Gson reads, e.g. "AdTimeSpan" or "TargetUrl". Int fields missing from the JSON stay 0
         * and String fields stay null.
         */
        public static class DataBean {
            private String Id;
            private int TypeId;
            private String AdContent;
            private String SpareContent;
            private String TargetUrl;
            private String DisplayTitle;
            private int SortBy;
            private String Remark;
            private String BeginDate;
            private String EndDate;
            private int TargetType;
            private int TargetNum;
            private int AdTimeSpan;

            public int getTargetNum() {
                return TargetNum;
            }

            /**
             * The parameter is lowercase and the field capitalized, so the bare assignment needs
             * no this. qualifier; every setter in this class follows the same pattern.
             */
            public void setTargetNum(int targetNum) {
                TargetNum = targetNum;
            }

            public int getTargetType() {
                return TargetType;
            }

            public void setTargetType(int targetType) {
                TargetType = targetType;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public int getTypeId() {
                return TypeId;
            }

            public void setTypeId(int typeId) {
                TypeId = typeId;
            }

            public String getAdContent() {
                return AdContent;
            }

            public void setAdContent(String adContent) {
                AdContent = adContent;
            }

            public String getSpareContent() {
                return SpareContent;
            }

            public void setSpareContent(String spareContent) {
                SpareContent = spareContent;
            }

            public String getTargetUrl() {
                return TargetUrl;
            }

            public void setTargetUrl(String targetUrl) {
                TargetUrl = targetUrl;
            }

            public String getDisplayTitle() {
                return DisplayTitle;
            }

            public void setDisplayTitle(String displayTitle) {
                DisplayTitle = displayTitle;
            }

            public int getSortBy() {
                return SortBy;
            }

            public void setSortBy(int sortBy) {
                SortBy = sortBy;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getBeginDate() {
                return BeginDate;
            }

            public void setBeginDate(String beginDate) {
                BeginDate = beginDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public int getAdTimeSpan() {
                return AdTimeSpan;
            }

            public void setAdTimeSpan(int adTimeSpan) {
                AdTimeSpan = adTimeSpan;
            }
        }
    }
}
