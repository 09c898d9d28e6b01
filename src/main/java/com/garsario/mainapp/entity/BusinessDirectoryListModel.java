/*
 * Holds one company row of a directory list as plain fields, each with a getter and a setter, and
 * no logic. Field names repeat the keys of the sample payload in the Javadoc below, capital first
 * letter included, so binding by field name depends on that spelling. Scalars come back exactly as
 * set, unset Strings read null, and unset ints and the boolean read 0 and false. The three list
 * fields are typed List<String> but are exposed through raw List accessors.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * Shares no supertype or field names with BusinessDirectoryCompanyResponse, and nothing here
 * converts one into the other.
 */
public class BusinessDirectoryListModel{
    /**
     * ContactGender : null
     * CorpAddress : string
     * CorpCity : string
     * CorpContact : string
     * CorpCountry : string
     * CorpEmail : string
     * CorpFax : string
     * CorpHomePageUrl : string
     * CorpId : 0
     * CorpKind : ["string"]
     * CorpMobilePhone : string
     * CorpName : string
     * CorpPhone : string
     * CorpProfile : string
     * CorpProvince : string
     * CorpSeries : ["string"]
     * CorpShowStatus : 0
     * CorpType : 0
     * CorpZip : string
     * DomainStatus : 0
     * InfoClick : 0
     * InfoCorpSort : 0
     * InfoJoinDate : string
     * InfoShowMod : 0
     * LogImgUrlBig : string
     * LogImgUrlMedium : string
     * LogImgUrlSmall : string
     * LogoShowBeginDate : string
     * LogoShowEndDate : string
     * LogoShowStatus : 0
     * MemberList : [0]
     * ServiceBeginDate : string
     * ServiceEndDate : string
     * ServiceOrder : 0
     * ServiceType : string
     * SubDomainName : string
     * VipSign : true
     */



    private String ContactGender;
    /**
     * ContactGender, declared just above, is a String even though the sample shows null for it.
     * Like every String field here, it reads null until set.
     */
    private String CorpAddress;
    private String CorpCity;
    private String CorpContact;
    private String CorpCountry;
    private String CorpEmail;
    private String CorpFax;
    private String CorpHomePageUrl;
    /**
     * CorpId and the other int fields are primitives that read 0 until set, so an unset value and
     * a real 0 look the same to callers.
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
     * InfoJoinDate, the logo show dates and the service dates are kept as raw strings. Nothing
     * here parses them or checks that a begin date precedes its end date.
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
    /**
     * ServiceOrder is a plain int with no range check; any value, including negatives, is stored
     * as given.
     */
    private int ServiceOrder;
    private String ServiceType;
    private String SubDomainName;
    /**
     * VipSign is a primitive boolean, so it reads false until set. Its getter uses the is-prefix,
     * which makes the bean property vipSign.
     */
    private boolean VipSign;
    /**
     * The three list fields start null, and callers must check for null before iterating because
     * an unset list is not an empty one.
     */
    private List<String> CorpKind;
    private List<String> CorpSeries;
    private List<String> MemberList;

    public String getContactGender() {
        return ContactGender;
    }

    public void setContactGender(String contactGender) {
        ContactGender = contactGender;
    }

    public String getCorpAddress() {
        return CorpAddress;
    }

    public void setCorpAddress(String corpAddress) {
        CorpAddress = corpAddress;
    }

    public String getCorpCity() {
        return CorpCity;
    }

    public void setCorpCity(String corpCity) {
        CorpCity = corpCity;
    }

    public String getCorpContact() {
        return CorpContact;
    }

    public void setCorpContact(String corpContact) {
        CorpContact = corpContact;
    }

    public String getCorpCountry() {
        return CorpCountry;
    }

    public void setCorpCountry(String corpCountry) {
        CorpCountry = corpCountry;
    }

    public String getCorpEmail() {
        return CorpEmail;
    }

    public void setCorpEmail(String corpEmail) {
        CorpEmail = corpEmail;
    }

    public String getCorpFax() {
        return CorpFax;
    }

    public void setCorpFax(String corpFax) {
        CorpFax = corpFax;
    }

    public String getCorpHomePageUrl() {
        return CorpHomePageUrl;
    }

    public void setCorpHomePageUrl(String corpHomePageUrl) {
        CorpHomePageUrl = corpHomePageUrl;
    }

    public int getCorpId() {
        return CorpId;
    }

    public void setCorpId(int corpId) {
        CorpId = corpId;
    }

    /**
     * Returns the raw List type, so callers get no element type and need their own cast to
     * List<String>. The object returned is the stored list itself, so changes to it change this
     * model.
     */
    public List getCorpKind() {
        return CorpKind;
    }

    /**
     * Takes a raw List and stores the reference through an unchecked conversion. Element types are
     * not checked here, so a non-String element only fails when some caller reads it as a String.
     */
    public void setCorpKind(List corpKind) {
        CorpKind = corpKind;
    }

    public String getCorpMobilePhone() {
        return CorpMobilePhone;
    }

    public void setCorpMobilePhone(String corpMobilePhone) {
        CorpMobilePhone = corpMobilePhone;
    }

    public String getCorpName() {
        return CorpName;
    }

    public void setCorpName(String corpName) {
        CorpName = corpName;
    }

    public String getCorpPhone() {
        return CorpPhone;
    }

    public void setCorpPhone(String corpPhone) {
        CorpPhone = corpPhone;
    }

    public String getCorpProfile() {
        return CorpProfile;
    }

    public void setCorpProfile(String corpProfile) {
        CorpProfile = corpProfile;
    }

    public String getCorpProvince() {
        return CorpProvince;
    }

    public void setCorpProvince(String corpProvince) {
        CorpProvince = corpProvince;
    }

    /**
     * Has the same raw-type, shared-reference behaviour as getCorpKind.
     */
    public List getCorpSeries() {
        return CorpSeries;
    }

    public void setCorpSeries(List corpSeries) {
        CorpSeries = corpSeries;
    }

    public int getCorpShowStatus() {
        return CorpShowStatus;
    }

    public void setCorpShowStatus(int corpShowStatus) {
        CorpShowStatus = corpShowStatus;
    }

    public int getCorpType() {
        return CorpType;
    }

    public void setCorpType(int corpType) {
        CorpType = corpType;
    }

    public String getCorpZip() {
        return CorpZip;
    }

    public void setCorpZip(String corpZip) {
        CorpZip = corpZip;
    }

    public int getDomainStatus() {
        return DomainStatus;
    }

    public void setDomainStatus(int domainStatus) {
        DomainStatus = domainStatus;
    }

    public int getInfoClick() {
        return InfoClick;
    }

    public void setInfoClick(int infoClick) {
        InfoClick = infoClick;
    }

    public int getInfoCorpSort() {
        return InfoCorpSort;
    }

    public void setInfoCorpSort(int infoCorpSort) {
        InfoCorpSort = infoCorpSort;
    }

    public String getInfoJoinDate() {
        return InfoJoinDate;
    }

    public void setInfoJoinDate(String infoJoinDate) {
        InfoJoinDate = infoJoinDate;
    }

    public int getInfoShowMod() {
        return InfoShowMod;
    }

    public void setInfoShowMod(int infoShowMod) {
        InfoShowMod = infoShowMod;
    }

    /**
     * The three logo image sizes are separate fields with no fallback between them, so a missing
     * size reads null.
     */
    public String getLogImgUrlBig() {
        return LogImgUrlBig;
    }

    public void setLogImgUrlBig(String logImgUrlBig) {
        LogImgUrlBig = logImgUrlBig;
    }

    public String getLogImgUrlMedium() {
        return LogImgUrlMedium;
    }

    public void setLogImgUrlMedium(String logImgUrlMedium) {
        LogImgUrlMedium = logImgUrlMedium;
    }

    public String getLogImgUrlSmall() {
        return LogImgUrlSmall;
    }

    public void setLogImgUrlSmall(String logImgUrlSmall) {
        LogImgUrlSmall = logImgUrlSmall;
    }

    public String getLogoShowBeginDate() {
        return LogoShowBeginDate;
    }

    public void setLogoShowBeginDate(String logoShowBeginDate) {
        LogoShowBeginDate = logoShowBeginDate;
    }

    public String getLogoShowEndDate() {
        return LogoShowEndDate;
    }

    public void setLogoShowEndDate(String logoShowEndDate) {
        LogoShowEndDate = logoShowEndDate;
    }

    /**
     * LogoShowStatus is an int kept apart from the LogoShowBeginDate and LogoShowEndDate strings,
     * and this class never combines them.
     */
    public int getLogoShowStatus() {
        return LogoShowStatus;
    }

    public void setLogoShowStatus(int logoShowStatus) {
        LogoShowStatus = logoShowStatus;
    }

    /**
     * MemberList follows the same raw List pattern as CorpKind. Its field is declared
     * List<String>, so reads through a typed reference expect string elements.
     */
    public List getMemberList() {
        return MemberList;
    }

    public void setMemberList(List memberList) {
        MemberList = memberList;
    }

    public String getServiceBeginDate() {
        return ServiceBeginDate;
    }

    public void setServiceBeginDate(String serviceBeginDate) {
        ServiceBeginDate = serviceBeginDate;
    }

    public String getServiceEndDate() {
        return ServiceEndDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        ServiceEndDate = serviceEndDate;
    }

    public int getServiceOrder() {
        return ServiceOrder;
    }

    public void setServiceOrder(int serviceOrder) {
        ServiceOrder = serviceOrder;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getSubDomainName() {
        return SubDomainName;
    }

    public void setSubDomainName(String subDomainName) {
        SubDomainName = subDomainName;
    }

    public boolean isVipSign() {
        return VipSign;
    }

    public void setVipSign(boolean vipSign) {
        VipSign = vipSign;
    }
}
