/*
 * Gson model of the verification-methods reply. data lists entries, each a type string and the
 * verifyData that goes with it. Gson fills the private fields by JSON key name.
 */
package com.garsario.mainapp.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The ways to prove ownership of a company: each a type ("vcode", "email" or "qa") and the phone,
 * address or question it uses.
 */
public class MineCompanyVerifyTypr {
    private List<DataBean> data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MineCompanyVerifyTypr fromJson(String json) {
        // When parsing throws, this instance is returned with data null, so callers check getData
        // before iterating it.
        MineCompanyVerifyTypr bean = new MineCompanyVerifyTypr();
        try {
            bean = new Gson().fromJson(json, MineCompanyVerifyTypr.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String verifyData;

        public String getType() {
            return type;
        }

        public String getVerifyData() {
            return verifyData;
        }
    }
}
