/*
 * Gson model of the sign-in reply: the status ints and errMsg sit at the top level, and a data
 * object holds either the token fields or verifyCode, depending on the reply.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The sign-in reply: retCode 0 with the member id and token pair in data, or a verify code in data
 * when the server asks for a new-device check.
 */
public class UserInfo {
    /**
     * Gson leaves an absent int at 0, so a reply without retCode cannot be told apart from retCode
     * 0.
     */
    private int retCode;
    private int errCode;
    private String errMsg;
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static UserInfo fromJson(String json) {
        UserInfo bean = new UserInfo();
        try {
            bean = new Gson().fromJson(json, UserInfo.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public int getRetCode() {
        return retCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String token;
        /**
         * Named exactly like the JSON keys, since the plain Gson used here matches fields by name
         * with no naming policy.
         */
        private String refresh_token;
        private long expires_in;
        private String verifyCode;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public long getExpires_in() {
            return expires_in;
        }

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
