/*
 * Holds the retCode and errorMsg pair of the newer replies. When a subclass is parsed, Gson fills
 * both from that subclass's own JSON object, and a missing retCode reads as 0.
 */
package com.garsario.mainapp.entity;

/**
 * Base of the newer replies that carry retCode and errorMsg (0 is success, 96003/96004 ask for a
 * new login).
 */
public class FeolApiNewBase {
    private int retCode;
    private String errorMsg;

    public FeolApiNewBase() {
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
}
