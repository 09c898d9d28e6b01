/*
 * Parses a JSON response with Gson into a return code, an error message and two lists, in the same
 * way as CompanyBusiness. fromJson returns Gson's result, a blank instance when parsing throws, or
 * null for null or empty input. DemandListBean and SupplyListBean declare the same seven fields
 * but are distinct classes, and Gson picks each list's element class from its declared generic
 * type.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class CompanysInfo {

    private int retCode;
    private String errorMsg;
    /**
     * Capitalised, so the JSON keys must be DemandList and SupplyList exactly, while retCode and
     * errorMsg start lowercase; a key spelled any other way leaves the field at its default.
     */
    private List<DemandListBean> DemandList;
    private List<SupplyListBean> SupplyList;

    /**
     * Has the same three outcomes as CompanyBusiness.fromJson: the parsed object, the blank
     * instance after any exception, or null for null or empty input.
     */
    public static CompanysInfo fromJson(String ret){
        CompanysInfo ins = new CompanysInfo();
        try {
            Gson g = new Gson();
            ins = g.fromJson(ret,CompanysInfo.class);
        }catch (Exception e){
        }
        return ins ;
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

    public List<DemandListBean> getDemandList() {
        return DemandList;
    }

    public void setDemandList(List<DemandListBean> DemandList) {
        this.DemandList = DemandList;
    }

    public List<SupplyListBean> getSupplyList() {
        return SupplyList;
    }

    public void setSupplyList(List<SupplyListBean> SupplyList) {
        this.SupplyList = SupplyList;
    }

    /**
     * Kept apart from SupplyListBean despite identical fields, so a change to one class does not
     * affect how the other list is parsed.
     */
    public static class DemandListBean {

        private int InfoCode;
        private String Title;
        /**
         * Held as a String, so both numeric and textual JSON values parse here; no numeric check
         * is done.
         */
        private String Amount;
        private String Origin;
        private String ProductName;
        private String Terrace;
        /**
         * Declared int, so a non-integer value here fails the whole parse and fromJson returns the
         * blank instance.
         */
        private int Type;

        public int getInfoCode() {
            return InfoCode;
        }

        public void setInfoCode(int InfoCode) {
            this.InfoCode = InfoCode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getOrigin() {
            return Origin;
        }

        public void setOrigin(String Origin) {
            this.Origin = Origin;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getTerrace() {
            return Terrace;
        }

        public void setTerrace(String Terrace) {
            this.Terrace = Terrace;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    public static class SupplyListBean {

        private int InfoCode;
        private String Title;
        private String Amount;
        private String Origin;
        private String ProductName;
        private String Terrace;
        private int Type;

        public int getInfoCode() {
            return InfoCode;
        }

        public void setInfoCode(int InfoCode) {
            this.InfoCode = InfoCode;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getOrigin() {
            return Origin;
        }

        public void setOrigin(String Origin) {
            this.Origin = Origin;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getTerrace() {
            return Terrace;
        }

        public void setTerrace(String Terrace) {
            this.Terrace = Terrace;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
