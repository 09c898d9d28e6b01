/*
 * Holds the errCode and errMsg pair that replies inherit. An untouched instance starts with 0 and
 * null, so it reads as success with no message.
 */
package com.garsario.mainapp.entity;

/**
 * Base of the replies that carry errCode and errMsg (0 is success). FeolApi fills the two codes
 * from the reply after parsing, so subclasses hold only their own payload.
 */
public class FeolApiBase {
    private int errCode;
    private String errMsg;

    public FeolApiBase() {
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
