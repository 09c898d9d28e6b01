/*
 * Decodes a JSON payload into Enrollees through Gson: a top-level code and message plus a nested
 * data object holding strings, a list of strings and a list of CommonItemListBean entries. Field
 * names serve as JSON keys exactly, case included, and a few fields start as empty strings so they
 * are not null when the JSON leaves them out.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class Enrollees {

    /**
     * Kept as a string, so the code arrives exactly as sent; nothing here parses or checks it.
     */
    private String THJ_Code;
    private String THJ_Msg;
    private THJDataBean THJ_Data;

    /**
     * Like ConferenceDetail.fromJson, it swallows every exception and returns a blank Enrollees
     * with null fields on bad input. For null input Gson returns null without throwing, so the
     * result is then null.
     */
    public static Enrollees fromJson(String json) {
        Enrollees enrollees = new Enrollees();
        try {
            enrollees = new Gson().fromJson(json, Enrollees.class);
        } catch (Exception e) {
        }
        return enrollees;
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

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public void setTHJ_Data(THJDataBean THJ_Data) {
        this.THJ_Data = THJ_Data;
    }

    public static class THJDataBean {
        private String IconImage;
        private String VerificationCode;
        private String Year;
        private String EventName;
        private String TimeStr;
        private String Address;
        /**
         * Elements must be JSON strings; an object in this array makes the whole parse fall back.
         */
        private List<String> TypeList;
        private List<CommonItemListBean> CommonItemList;

        /**
         * Gson runs the no-arg constructor, so these start as empty strings and become null only
         * if the JSON sends an explicit null or a setter stores one.
         */
        private String EventPrice = "";
        private String EventTitle = "";

        public String getEventPrice() {
            return EventPrice;
        }

        public void setEventPrice(String eventPrice) {
            EventPrice = eventPrice;
        }

        public String getEventTitle() {
            return EventTitle;
        }

        public void setEventTitle(String eventTitle) {
            EventTitle = eventTitle;
        }

        public String getIconImage() {
            return IconImage;
        }

        public void setIconImage(String iconImage) {
            IconImage = iconImage;
        }

        public String getVerificationCode() {
            return VerificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            VerificationCode = verificationCode;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String eventName) {
            EventName = eventName;
        }

        public String getTimeStr() {
            return TimeStr;
        }

        public void setTimeStr(String timeStr) {
            TimeStr = timeStr;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public List<String> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<String> typeList) {
            TypeList = typeList;
        }

        public List<CommonItemListBean> getCommonItemList() {
            return CommonItemList;
        }

        public void setCommonItemList(List<CommonItemListBean> commonItemList) {
            CommonItemList = commonItemList;
        }

        /**
         * One element of "CommonItemList". Key, Name and Status come from JSON, while cotent
         * starts empty unless the JSON or a setter fills it.
         */
        public static class CommonItemListBean {

            private String Key;
            private String Name;
            private int Status;
            /**
             * Bound to the key spelled "cotent"; renaming the field would change which key fills
             * it.
             */
            private String cotent = "";

            public String getCotent() {
                return cotent;
            }

            public void setCotent(String cotent) {
                this.cotent = cotent;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }
        }
    }
}
