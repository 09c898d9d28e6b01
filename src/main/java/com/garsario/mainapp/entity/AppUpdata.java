/*
 * Parses a JSON reply with Gson into one nested string, data.appVersionandroid, and ignores any
 * other keys.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The adv reply as the Mine screen reads it: the newest Android version.
 */
public class AppUpdata {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static AppUpdata fromJson(String json) {
        // Kept only when Gson throws, so even a returned instance can have null data.
        AppUpdata bean = new AppUpdata();
        try {
            bean = new Gson().fromJson(json, AppUpdata.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appVersionandroid;

        public String getAppVersionandroid() {
            return appVersionandroid;
        }
    }
}
