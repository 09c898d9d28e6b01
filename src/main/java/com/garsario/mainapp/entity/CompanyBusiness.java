/*
 * Parses a JSON company-listing response with Gson into plain objects. fromJson turns a response
 * string into a CompanyBusiness holding an error message, two int counts, a return code and
 * companyList, where each array entry becomes a CompanyListBean. Gson fills the fields by
 * reflection and matches each JSON key to the exact field name, so these field names, including
 * the capitalised ones in CompanyListBean, set the key spelling the input must use. The remaining
 * methods only read and write fields, and no state is shared between instances.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * fromJson builds instances from JSON text; the default constructor alone gives one with null
 * strings, a null list and zero ints.
 */
public class CompanyBusiness {

    /**
     * Gson matches keys to these names exactly, so errorMsg, pageCount, recordCount and retCode
     * must appear with this lowercase-first spelling; an absent key leaves the Java default, null
     * or 0.
     */
    private String errorMsg;
    private int pageCount;
    private int recordCount;
    private int retCode;

    /**
     * Gson takes the element type from this generic declaration, so each JSON object in the array
     * becomes a CompanyListBean; the field stays null when the key is absent, and an empty JSON
     * array gives an empty list.
     */
    private List<CompanyListBean> companyList;

    /**
     * There are three possible results. A successful parse returns Gson's object. Any exception
     * returns the blank instance created first, with no partial data kept. A null or empty string
     * makes Gson return null without throwing, and that null is returned, so callers must check
     * for null as well as for missing fields.
     */
    public static CompanyBusiness fromJson(String ret){
        CompanyBusiness ins = new CompanyBusiness();
        try {
            // Created as a local on each call, so no parser state is shared between calls or
            // threads.
            Gson g = new Gson();
            // Gson sets fields directly by reflection, not through the setters, so logic added to
            // a setter would not run during parsing. A JSON value of the wrong kind, such as text
            // where an int is declared, throws here and sends control to the catch before ins is
            // reassigned.
            ins = g.fromJson(ret,CompanyBusiness.class);
        }catch (Exception e){
        }
        return ins ;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    /**
     * Being static, it can be created by Gson without an outer CompanyBusiness instance. Its
     * fields start with capitals, so the JSON keys must too, e.g. CorpName rather than corpName.
     */
    public static class CompanyListBean {
        private String ContactGender;
        private String CorpAddress;
        private String CorpCity;
        private String CorpContact;
        private String CorpCountry;
        private String CorpEmail;
        private String CorpFax;
        private String CorpHomePageUrl;
        /**
         * Declared int, so a number with a fractional part or a non-numeric string here makes the
         * whole parse fail and fromJson return the blank fallback; an absent key gives 0.
         */
        private int CorpId;
        private String CorpMobilePhone;
        private String CorpName;
        private String CorpPhone;
        private String CorpProfile;
        private String CorpProvince;
        private int CorpShowStatus;
        private int CorpType;
        private String CorpZip;
        private int DomainStatus;
        private int InfoClick;
        private int InfoCorpSort;
        /**
         * Dates are kept as raw strings with no parsing or format check, so any text the JSON
         * carries is accepted.
         */
        private String InfoJoinDate;
        private int InfoShowMod;
        private String LogImgUrlBig;
        private String LogImgUrlMedium;
        private String LogImgUrlSmall;
        private String LogoShowBeginDate;
        private String LogoShowEndDate;
        private int LogoShowStatus;
        private String ServiceBeginDate;
        private String ServiceEndDate;
        private int ServiceOrder;
        private String ServiceType;
        private String SubDomainName;
        /**
         * An absent key gives false.
         */
        private boolean VipSign;
        /**
         * With an unknown element type, Gson builds generic values: JSON objects become maps,
         * numbers become Double and text becomes String, so readers must cast to match.
         */
        private List<?> CorpKind;
        /**
         * A JSON object as an element makes the parse throw, which sends fromJson to its blank
         * fallback.
         */
        private List<String> CorpSeries;
        private List<?> MemberList;

        public String getContactGender() {
            return ContactGender;
        }

        /**
         * fromJson does not call the setters; they only matter for code that builds or edits a
         * bean by hand.
         */
        public void setContactGender(String ContactGender) {
            this.ContactGender = ContactGender;
        }

        public String getCorpAddress() {
            return CorpAddress;
        }

        public void setCorpAddress(String CorpAddress) {
            this.CorpAddress = CorpAddress;
        }

        public String getCorpCity() {
            return CorpCity;
        }

        public void setCorpCity(String CorpCity) {
            this.CorpCity = CorpCity;
        }

        public String getCorpContact() {
            return CorpContact;
        }

        public void setCorpContact(String CorpContact) {
            this.CorpContact = CorpContact;
        }

        public String getCorpCountry() {
            return CorpCountry;
        }

        public void setCorpCountry(String CorpCountry) {
            this.CorpCountry = CorpCountry;
        }

        public String getCorpEmail() {
            return CorpEmail;
        }

        public void setCorpEmail(String CorpEmail) {
            this.CorpEmail = CorpEmail;
        }

        public String getCorpFax() {
            return CorpFax;
        }

        public void setCorpFax(String CorpFax) {
            this.CorpFax = CorpFax;
        }

        public String getCorpHomePageUrl() {
            return CorpHomePageUrl;
        }

        public void setCorpHomePageUrl(String CorpHomePageUrl) {
            this.CorpHomePageUrl = CorpHomePageUrl;
        }

        public int getCorpId() {
            return CorpId;
        }

        public void setCorpId(int CorpId) {
            this.CorpId = CorpId;
        }

        public String getCorpMobilePhone() {
            return CorpMobilePhone;
        }

        public void setCorpMobilePhone(String CorpMobilePhone) {
            this.CorpMobilePhone = CorpMobilePhone;
        }

        public String getCorpName() {
            return CorpName;
        }

        public void setCorpName(String CorpName) {
            this.CorpName = CorpName;
        }

        public String getCorpPhone() {
            return CorpPhone;
        }

        public void setCorpPhone(String CorpPhone) {
            this.CorpPhone = CorpPhone;
        }

        public String getCorpProfile() {
            return CorpProfile;
        }

        public void setCorpProfile(String CorpProfile) {
            this.CorpProfile = CorpProfile;
        }

        public String getCorpProvince() {
            return CorpProvince;
        }

        public void setCorpProvince(String CorpProvince) {
            this.CorpProvince = CorpProvince;
        }

        public int getCorpShowStatus() {
            return CorpShowStatus;
        }

        public void setCorpShowStatus(int CorpShowStatus) {
            this.CorpShowStatus = CorpShowStatus;
        }

        public int getCorpType() {
            return CorpType;
        }

        public void setCorpType(int CorpType) {
            this.CorpType = CorpType;
        }

        public String getCorpZip() {
            return CorpZip;
        }

        public void setCorpZip(String CorpZip) {
            this.CorpZip = CorpZip;
        }

        public int getDomainStatus() {
            return DomainStatus;
        }

        public void setDomainStatus(int DomainStatus) {
            this.DomainStatus = DomainStatus;
        }

        public int getInfoClick() {
            return InfoClick;
        }

        public void setInfoClick(int InfoClick) {
            this.InfoClick = InfoClick;
        }

        public int getInfoCorpSort() {
            return InfoCorpSort;
        }

        public void setInfoCorpSort(int InfoCorpSort) {
            this.InfoCorpSort = InfoCorpSort;
        }

        public String getInfoJoinDate() {
            return InfoJoinDate;
        }

        public void setInfoJoinDate(String InfoJoinDate) {
            this.InfoJoinDate = InfoJoinDate;
        }

        public int getInfoShowMod() {
            return InfoShowMod;
        }

        public void setInfoShowMod(int InfoShowMod) {
            this.InfoShowMod = InfoShowMod;
        }

        public String getLogImgUrlBig() {
            return LogImgUrlBig;
        }

        public void setLogImgUrlBig(String LogImgUrlBig) {
            this.LogImgUrlBig = LogImgUrlBig;
        }

        public String getLogImgUrlMedium() {
            return LogImgUrlMedium;
        }

        public void setLogImgUrlMedium(String LogImgUrlMedium) {
            this.LogImgUrlMedium = LogImgUrlMedium;
        }

        public String getLogImgUrlSmall() {
            return LogImgUrlSmall;
        }

        public void setLogImgUrlSmall(String LogImgUrlSmall) {
            this.LogImgUrlSmall = LogImgUrlSmall;
        }

        public String getLogoShowBeginDate() {
            return LogoShowBeginDate;
        }

        public void setLogoShowBeginDate(String LogoShowBeginDate) {
            this.LogoShowBeginDate = LogoShowBeginDate;
        }

        public String getLogoShowEndDate() {
            return LogoShowEndDate;
        }

        public void setLogoShowEndDate(String LogoShowEndDate) {
            this.LogoShowEndDate = LogoShowEndDate;
        }

        public int getLogoShowStatus() {
            return LogoShowStatus;
        }

        public void setLogoShowStatus(int LogoShowStatus) {
            this.LogoShowStatus = LogoShowStatus;
        }

        public String getServiceBeginDate() {
            return ServiceBeginDate;
        }

        public void setServiceBeginDate(String ServiceBeginDate) {
            this.ServiceBeginDate = ServiceBeginDate;
        }

        public String getServiceEndDate() {
            return ServiceEndDate;
        }

        public void setServiceEndDate(String ServiceEndDate) {
            this.ServiceEndDate = ServiceEndDate;
        }

        public int getServiceOrder() {
            return ServiceOrder;
        }

        public void setServiceOrder(int ServiceOrder) {
            this.ServiceOrder = ServiceOrder;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getSubDomainName() {
            return SubDomainName;
        }

        public void setSubDomainName(String SubDomainName) {
            this.SubDomainName = SubDomainName;
        }

        public boolean isVipSign() {
            return VipSign;
        }

        public void setVipSign(boolean VipSign) {
            this.VipSign = VipSign;
        }

        public List<?> getCorpKind() {
            return CorpKind;
        }

        public void setCorpKind(List<?> CorpKind) {
            this.CorpKind = CorpKind;
        }

        public List<String> getCorpSeries() {
            return CorpSeries;
        }

        public void setCorpSeries(List<String> CorpSeries) {
            this.CorpSeries = CorpSeries;
        }

        /**
         * Returns the stored list reference itself, so changes made through it alter this bean.
         */
        public List<?> getMemberList() {
            return MemberList;
        }

        public void setMemberList(List<?> MemberList) {
            this.MemberList = MemberList;
        }
    }
}
