/*
 * Holds one company record from a directory API as plain fields, each with a getter and a setter,
 * and no logic of its own. Field names copy the keys of the sample payload in the Javadoc below,
 * capital first letter included, so any binding that matches JSON keys to field names depends on
 * that exact spelling. Values go in through the setters or by reflection and come back unchanged
 * through the getters. Dates stay strings, lists are held by reference, and numbers or flags that
 * are never set keep Java's defaults of 0 and false.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * Whatever FeolApiNewBase declares is inherited. Every member declared here is a field or its
 * plain accessor, so supporting a new key means adding a field spelled exactly like the key plus
 * its getter and setter.
 */
public class BusinessDirectoryCompanyResponse extends FeolApiNewBase {

    /**
     * AccountBank : string
     * AccountNumber : string
     * Address : string
     * AttachMemberIdList：[0]
     * Category : string
     * City : string
     * CompanyId : 0
     * CompanyInfoStatus : 0
     * Contact : string
     * Country : string
     * DomainCreateDate : string
     * DomainEnable : true
     * Email : string
     * EmployeeScope : string
     * ExportsLicense : 0
     * Fax : string
     * GlobalSortNumber : 0
     * InfoClickCount : 0
     * InfoManageMemberId : 0
     * InfoShowStatus : 0
     * Introduction : string
     * IsPayed : true
     * LastUpdateUser : 0
     * LinkDomain : string
     * Log : string
     * LogoCreateDate : string
     * LogoCreateUser : 0
     * LogoImageUrlBig : string
     * LogoImageUrlMedium : string
     * LogoImageUrlSmall : string
     * LogoModifyDate : string
     * LogoModifyUser : 0
     * LogoShowEnable : true
     * LogoShowEndDate : string
     * LogoShowStartDate : string
     * MainClient : string
     * MarketList：[0]
     * MobilePhone : string
     * Name : string
     * OperateSpot : string
     * PostCode : string
     * Principal : string
     * Property : string
     * Province : string
     * RegisterArea : string
     * RegisterDate : string
     * RegisterPeriod : string
     * RelateSeriesCodeList : [0]
     * TelPhone : string
     * Turnover : string
     * TypeList : [0]
     * WebUrl : string
     */



    private String AccountBank;
    /**
     * AccountBank, declared above, and every other String field start as null and stay null for
     * any key never filled. Nothing here trims or checks format, so callers must handle null and
     * raw text.
     */
    private String AccountNumber;
    private String Address;
    private String Category;
    private String City;
    /**
     * CompanyId and the other int fields are primitives, so an int that was never set reads as 0,
     * the same as a real 0.
     */
    private int CompanyId;
    private int CompanyInfoStatus;
    private String Contact;
    private String Country;
    /**
     * DomainCreateDate and every other date here is kept as the raw string given. This class never
     * parses or compares them, so it does not enforce an order such as LogoShowStartDate coming
     * before LogoShowEndDate.
     */
    private String DomainCreateDate;
    /**
     * DomainEnable, IsPayed and LogoShowEnable are primitive booleans that read false until set,
     * which callers cannot tell apart from an explicit false.
     */
    private boolean DomainEnable;
    private String Email;
    private String EmployeeScope;
    private int ExportsLicense;
    private String Fax;
    private int GlobalSortNumber;
    private int InfoClickCount;
    private int InfoManageMemberId;
    private int InfoShowStatus;
    private String Introduction;
    /**
     * The field keeps the payload key's name, IsPayed, while its accessors further down are
     * isPayed and setPayed.
     */
    private boolean IsPayed;
    private int LastUpdateUser;
    private String LinkDomain;
    private String Log;
    private String LogoCreateDate;
    private int LogoCreateUser;
    private String LogoImageUrlBig;
    private String LogoImageUrlMedium;
    private String LogoImageUrlSmall;
    private String LogoModifyDate;
    private int LogoModifyUser;
    private boolean LogoShowEnable;
    private String LogoShowEndDate;
    private String LogoShowStartDate;
    private String MainClient;
    private String MobilePhone;
    private String Name;
    private String OperateSpot;
    private String PostCode;
    private String Principal;
    private String Property;
    private String Province;
    private String RegisterArea;
    private String RegisterDate;
    private String RegisterPeriod;
    private String TelPhone;
    private String Turnover;
    private String WebUrl;
    /**
     * AttachMemberIdList is the only list typed to Integer; MarketList, RelateSeriesCodeList and
     * TypeList hold strings. None of the four has an initial value, so each getter returns null
     * until a list is set, and callers must check for null before iterating.
     */
    private List<Integer> AttachMemberIdList;
    private List<String> MarketList;
    private List<String> RelateSeriesCodeList;
    private List<String> TypeList;

    public String getAccountBank() {
        return AccountBank;
    }

    public void setAccountBank(String accountBank) {
        AccountBank = accountBank;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's state.
     */
    public List<Integer> getAttachMemberIdList() {
        return AttachMemberIdList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too; passing null clears the field.
     */
    public void setAttachMemberIdList(List<Integer> attachMemberIdList) {
        AttachMemberIdList = attachMemberIdList;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    /**
     * No range check is made, so zero or negative ids are stored as given.
     */
    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public int getCompanyInfoStatus() {
        return CompanyInfoStatus;
    }

    public void setCompanyInfoStatus(int companyInfoStatus) {
        CompanyInfoStatus = companyInfoStatus;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getDomainCreateDate() {
        return DomainCreateDate;
    }

    public void setDomainCreateDate(String domainCreateDate) {
        DomainCreateDate = domainCreateDate;
    }

    /**
     * Because the getter uses the is-prefix, bean-style tools name this property domainEnable,
     * while the field itself starts with a capital D.
     */
    public boolean isDomainEnable() {
        return DomainEnable;
    }

    public void setDomainEnable(boolean domainEnable) {
        DomainEnable = domainEnable;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmployeeScope() {
        return EmployeeScope;
    }

    public void setEmployeeScope(String employeeScope) {
        EmployeeScope = employeeScope;
    }

    public int getExportsLicense() {
        return ExportsLicense;
    }

    public void setExportsLicense(int exportsLicense) {
        ExportsLicense = exportsLicense;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public int getGlobalSortNumber() {
        return GlobalSortNumber;
    }

    public void setGlobalSortNumber(int globalSortNumber) {
        GlobalSortNumber = globalSortNumber;
    }

    public int getInfoClickCount() {
        return InfoClickCount;
    }

    public void setInfoClickCount(int infoClickCount) {
        InfoClickCount = infoClickCount;
    }

    public int getInfoManageMemberId() {
        return InfoManageMemberId;
    }

    public void setInfoManageMemberId(int infoManageMemberId) {
        InfoManageMemberId = infoManageMemberId;
    }

    public int getInfoShowStatus() {
        return InfoShowStatus;
    }

    public void setInfoShowStatus(int infoShowStatus) {
        InfoShowStatus = infoShowStatus;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    /**
     * Bean-style tools derive the property name payed from isPayed and setPayed, while the field
     * is IsPayed. Code that binds by accessor name and code that binds by field name therefore see
     * different names for the same value, and renaming either side changes only one of them.
     */
    public boolean isPayed() {
        return IsPayed;
    }

    public void setPayed(boolean payed) {
        IsPayed = payed;
    }

    public int getLastUpdateUser() {
        return LastUpdateUser;
    }

    public void setLastUpdateUser(int lastUpdateUser) {
        LastUpdateUser = lastUpdateUser;
    }

    public String getLinkDomain() {
        return LinkDomain;
    }

    public void setLinkDomain(String linkDomain) {
        LinkDomain = linkDomain;
    }

    public String getLog() {
        return Log;
    }

    public void setLog(String log) {
        Log = log;
    }

    public String getLogoCreateDate() {
        return LogoCreateDate;
    }

    public void setLogoCreateDate(String logoCreateDate) {
        LogoCreateDate = logoCreateDate;
    }

    public int getLogoCreateUser() {
        return LogoCreateUser;
    }

    public void setLogoCreateUser(int logoCreateUser) {
        LogoCreateUser = logoCreateUser;
    }

    /**
     * The three logo URLs are independent fields with no fallback from one size to another. A
     * caller wanting any logo must check each size for null itself.
     */
    public String getLogoImageUrlBig() {
        return LogoImageUrlBig;
    }

    public void setLogoImageUrlBig(String logoImageUrlBig) {
        LogoImageUrlBig = logoImageUrlBig;
    }

    public String getLogoImageUrlMedium() {
        return LogoImageUrlMedium;
    }

    public void setLogoImageUrlMedium(String logoImageUrlMedium) {
        LogoImageUrlMedium = logoImageUrlMedium;
    }

    public String getLogoImageUrlSmall() {
        return LogoImageUrlSmall;
    }

    public void setLogoImageUrlSmall(String logoImageUrlSmall) {
        LogoImageUrlSmall = logoImageUrlSmall;
    }

    public String getLogoModifyDate() {
        return LogoModifyDate;
    }

    public void setLogoModifyDate(String logoModifyDate) {
        LogoModifyDate = logoModifyDate;
    }

    public int getLogoModifyUser() {
        return LogoModifyUser;
    }

    public void setLogoModifyUser(int logoModifyUser) {
        LogoModifyUser = logoModifyUser;
    }

    /**
     * LogoShowEnable is stored apart from the LogoShowStartDate and LogoShowEndDate strings. This
     * class never combines the flag with the date range, so any display decision has to read all
     * three.
     */
    public boolean isLogoShowEnable() {
        return LogoShowEnable;
    }

    public void setLogoShowEnable(boolean logoShowEnable) {
        LogoShowEnable = logoShowEnable;
    }

    public String getLogoShowEndDate() {
        return LogoShowEndDate;
    }

    public void setLogoShowEndDate(String logoShowEndDate) {
        LogoShowEndDate = logoShowEndDate;
    }

    public String getLogoShowStartDate() {
        return LogoShowStartDate;
    }

    public void setLogoShowStartDate(String logoShowStartDate) {
        LogoShowStartDate = logoShowStartDate;
    }

    public String getMainClient() {
        return MainClient;
    }

    public void setMainClient(String mainClient) {
        MainClient = mainClient;
    }

    /**
     * Like the other list getters, this hands out the live list, and the same sharing rule as
     * getAttachMemberIdList applies.
     */
    public List<String> getMarketList() {
        return MarketList;
    }

    public void setMarketList(List<String> marketList) {
        MarketList = marketList;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOperateSpot() {
        return OperateSpot;
    }

    public void setOperateSpot(String operateSpot) {
        OperateSpot = operateSpot;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String property) {
        Property = property;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getRegisterArea() {
        return RegisterArea;
    }

    public void setRegisterArea(String registerArea) {
        RegisterArea = registerArea;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public String getRegisterPeriod() {
        return RegisterPeriod;
    }

    public void setRegisterPeriod(String registerPeriod) {
        RegisterPeriod = registerPeriod;
    }

    public List<String> getRelateSeriesCodeList() {
        return RelateSeriesCodeList;
    }

    public void setRelateSeriesCodeList(List<String> relateSeriesCodeList) {
        RelateSeriesCodeList = relateSeriesCodeList;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getTurnover() {
        return Turnover;
    }

    public void setTurnover(String turnover) {
        Turnover = turnover;
    }

    public List<String> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<String> typeList) {
        TypeList = typeList;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }
}
