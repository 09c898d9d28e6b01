/*
 * Parses the one-tap register reply with Gson into data. Its phone number and series list are what
 * RegisterActivity shows, and each series becomes a Product.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The one-tap register reply that RegisterActivity gets as its "loginToken" extra: the phone
 * number and the series to choose from.
 */
public class LoginRegister {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static LoginRegister fromJson(String json) {
        // This fallback is returned only when parsing throws, and its data is then null.
        LoginRegister bean = new LoginRegister();
        try {
            bean = new Gson().fromJson(json, LoginRegister.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobilePhone;
        /**
         * Each Product gets seriesCode, seriesName and ischeck from the JSON keys of those names,
         * not through its constructor.
         */
        private List<Product> seriesList;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public List<Product> getSeriesList() {
            return seriesList;
        }
    }
}
