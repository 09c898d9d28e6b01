/*
 * Maps a JSON reply into objects through Gson: two strings, THJ_Code and THJ_Msg, and a list of
 * person records. fromJson is the entry point and parses the whole tree at once, nested
 * THJDataBean list included. The getters and setters only read or change fields afterwards. Gson
 * binds JSON keys to field names exactly, so each key must match its field's spelling and case,
 * for example "EnterpriseName" or "IsFocus".
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class MoreEnrollees {
    private String THJ_Code;
    private String THJ_Msg;
    private List<THJDataBean> THJ_Data;

    /**
     * Starts from an empty instance, so malformed JSON, caught and dropped below, still yields an
     * object with all fields null instead of an exception. Gson itself returns null for null or
     * empty input, so a caller can still receive null.
     */
    public static MoreEnrollees fromJson(String json) {
        MoreEnrollees moreBean = new MoreEnrollees();
        try {
            Gson gson = new Gson();
            moreBean = gson.fromJson(json, MoreEnrollees.class);
        } catch (Exception e) {
        }
        return moreBean;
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


    /**
     * One record of the THJ_Data list. Gson creates it through the implicit no-arg constructor, so
     * the initializers below run before parsing and stay in place when a key is absent.
     */
    public static class THJDataBean {
        private int CID;
        private String HeadshotUrl;
        private String Name;
        private String EnterpriseName;
        private String SaleItem;
        private String BuyItem;
        private boolean IsFocus;
        /**
         * A missing Type key leaves this list null rather than empty, so callers must check before
         * iterating.
         */
        private List<String> Type;
        private String CellPhone = null;
        private boolean IsRegister = false;
        private List<String> EmailList = null;



        public List<String> getEmailList() {
            return EmailList;
        }

        public void setEmailList(List<String> EmailList) {
            this.EmailList = EmailList;
        }

        public String getCellPhone() {
            return CellPhone;
        }

        public void setCellPhone(String CellPhone) {
            this.CellPhone = CellPhone;
        }

        public boolean isRegister() {
            return IsRegister;
        }

        public void setRegister(boolean Register) {
            IsRegister = Register;
        }

        public void setType(List<String> Type) {
            this.Type = Type;
        }

        public List<String> getType() {
            return Type;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getHeadshotUrl() {
            return HeadshotUrl;
        }

        public void setHeadshotUrl(String HeadshotUrl) {
            this.HeadshotUrl = HeadshotUrl;
        }

        public boolean isIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(boolean IsFocus) {
            this.IsFocus = IsFocus;
        }

        public String getSaleItem() {
            return SaleItem;
        }

        public void setSaleItem(String SaleItem) {
            this.SaleItem = SaleItem;
        }

        public String getBuyItem() {
            return BuyItem;
        }

        public void setBuyItem(String BuyItem) {
            this.BuyItem = BuyItem;
        }

    }
}
