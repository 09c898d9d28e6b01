/*
 * Parses a login reply into status codes, messages and, when present, a DataBean with the user's
 * profile and contact details. fromJson is the entry point. Gson fills every field whose name
 * matches a JSON key, including those of the nested DataBean, and the accessors then read and
 * write them without checks. Primitive int fields read 0 when the JSON omits them, while String
 * and object fields read null.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class LoginUserInfo implements Serializable {
    /**
     * errCode and retCode are primitive ints, so a reply without them reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int errCode;
    private int retCode;
    private String extraCode;
    /**
     * errMsg and errorMsg are two separate fields bound to two different keys. Setting one leaves
     * the other untouched, so a caller reading messages may need to check both.
     */
    private String errMsg;
    private String errorMsg;
    /**
     * Null until the JSON supplies a data object, so callers must test it before reading any user
     * field.
     */
    private DataBean data = null;

    /**
     * Gson exceptions are swallowed: malformed JSON yields the blank LoginUserInfo with both codes
     * 0 and data null, which looks like a reply carrying zero codes. Null or empty input yields
     * null.
     */
    public static LoginUserInfo fromJson(String json) {
        LoginUserInfo list = new LoginUserInfo();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, LoginUserInfo.class);
        } catch (Exception e) {
        }
        return list;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static lets Gson create it alone. Its no-argument constructor is what Gson calls, so
     * the field initialisers below run before the JSON values are copied in.
     */
    public static class DataBean {

        /**
         * companyid and serverdate start as empty strings, so when the JSON lacks those keys the
         * getters return "" rather than null. Every other String field has no initialiser and
         * reads null.
         */
        private String companyid = "";
        private String serverdate = "";
        /**
         * userId, memberGrade and isPayed are ints that read 0 when absent. isPayed holds a
         * number, not a boolean, so callers compare it to an integer.
         */
        private int userId;
        private String name;
        private String nickName;
        /**
         * memberGrade is numeric while gradeDescription holds separate text, and nothing keeps the
         * two in step.
         */
        private int memberGrade;
        private String gradeDescription;
        /**
         * mobilePhoneNumber and displayMobilePhoneNumber are separate fields, each filled from its
         * own key, and neither is derived from the other.
         */
        private String mobilePhoneNumber;
        private String companyName;
        /**
         * The display fields are stored as given, with no formatting or validation of address,
         * email, fax, phone, post code or URL.
         */
        private String displayAddress;
        private String displayEmail;
        private String displayFax;
        private String displayMobilePhoneNumber;
        private String displayOfficePhone;
        private String displayPostCode;
        private String displayQq;
        private String displayUrl;
        private String displayWeixin;
        /**
         * The favourite codes are plain strings, and nothing here checks them against any list of
         * channels or series.
         */
        private String favoriteChannelCode;
        private String favoriteSeriesCode;
        private String memberCity;
        private String memberProvince;
        private String headImgUrl;
        private int isPayed;

        /**
         * Removing this empty constructor would still leave Java's implicit no-argument one, which
         * Gson would keep using.
         */
        public DataBean() {
        }

        public String getCompanyid() {
            return companyid;
        }

        /**
         * Passing null here replaces the "" default, so getCompanyid stays non-null only while no
         * caller sets null.
         */
        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getServerdate() {
            return serverdate;
        }

        public void setServerdate(String serverdate) {
            this.serverdate = serverdate;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getMemberGrade() {
            return memberGrade;
        }

        public void setMemberGrade(int memberGrade) {
            this.memberGrade = memberGrade;
        }

        public String getGradeDescription() {
            return gradeDescription;
        }

        public void setGradeDescription(String gradeDescription) {
            this.gradeDescription = gradeDescription;
        }

        public String getMobilePhoneNumber() {
            return mobilePhoneNumber;
        }

        public void setMobilePhoneNumber(String mobilePhoneNumber) {
            this.mobilePhoneNumber = mobilePhoneNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDisplayAddress() {
            return displayAddress;
        }

        public void setDisplayAddress(String displayAddress) {
            this.displayAddress = displayAddress;
        }

        public String getDisplayEmail() {
            return displayEmail;
        }

        public void setDisplayEmail(String displayEmail) {
            this.displayEmail = displayEmail;
        }

        public String getDisplayFax() {
            return displayFax;
        }

        public void setDisplayFax(String displayFax) {
            this.displayFax = displayFax;
        }

        public String getDisplayMobilePhoneNumber() {
            return displayMobilePhoneNumber;
        }

        public void setDisplayMobilePhoneNumber(String displayMobilePhoneNumber) {
            this.displayMobilePhoneNumber = displayMobilePhoneNumber;
        }

        public String getDisplayOfficePhone() {
            return displayOfficePhone;
        }

        public void setDisplayOfficePhone(String displayOfficePhone) {
            this.displayOfficePhone = displayOfficePhone;
        }

        public String getDisplayPostCode() {
            return displayPostCode;
        }

        public void setDisplayPostCode(String displayPostCode) {
            this.displayPostCode = displayPostCode;
        }

        public String getDisplayQq() {
            return displayQq;
        }

        public void setDisplayQq(String displayQq) {
            this.displayQq = displayQq;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public String getDisplayWeixin() {
            return displayWeixin;
        }

        public void setDisplayWeixin(String displayWeixin) {
            this.displayWeixin = displayWeixin;
        }

        public String getFavoriteChannelCode() {
            return favoriteChannelCode;
        }

        public void setFavoriteChannelCode(String favoriteChannelCode) {
            this.favoriteChannelCode = favoriteChannelCode;
        }

        public String getFavoriteSeriesCode() {
            return favoriteSeriesCode;
        }

        public void setFavoriteSeriesCode(String favoriteSeriesCode) {
            this.favoriteSeriesCode = favoriteSeriesCode;
        }

        public String getMemberCity() {
            return memberCity;
        }

        public void setMemberCity(String memberCity) {
            this.memberCity = memberCity;
        }

        public String getMemberProvince() {
            return memberProvince;
        }

        public void setMemberProvince(String memberProvince) {
            this.memberProvince = memberProvince;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getIsPayed() {
            return isPayed;
        }

        public void setIsPayed(int isPayed) {
            this.isPayed = isPayed;
        }

    }
}
