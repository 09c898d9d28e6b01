/*
 * Plain data holder for a verification-code exchange. It has four string properties, each read and
 * written through a getter and setter with no checks. Each starts as an empty string rather than
 * null, so a getter called before its setter returns "".
 */
package com.garsario.mainapp.entity;

public class VerifyCode extends FeolApiBase{
    private String expireTime = "";
    private String validateString = "";
    private String mobilePhone = "";
    private String validateCode = "";

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getValidateString() {
        return validateString;
    }

    public void setValidateString(String validateString) {
        this.validateString = validateString;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
