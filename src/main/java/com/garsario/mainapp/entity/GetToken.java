/*
 * Parses a token refresh reply with Gson. The token fields sit at the top level and the verify
 * code sits under data. The class has no retCode field, so any check of the reply code happens
 * outside it.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The token refresh reply: the new token pair and its lifetime, or a verify code when the server
 * asks for a new-device check (retCode 110).
 */
public class GetToken {
    private String errorMsg;
    private String token;
    /**
     * These names keep the snake_case keys refresh_token and expires_in because Gson binds fields
     * by their exact names.
     */
    private String refresh_token;
    /**
     * Declared long, so a large lifetime still fits; it reads as 0 when the key is missing.
     */
    private long expires_in;
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static GetToken fromJson(String json) {
        // This fallback is kept only if Gson throws, and all of its fields are then null or 0.
        GetToken bean = new GetToken();
        try {
            bean = new Gson().fromJson(json, GetToken.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public String getErrorMsg() {
        return errorMsg;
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verifyCode;

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
