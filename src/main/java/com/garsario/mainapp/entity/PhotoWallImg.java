/*
 * Parses one page of photo wall pictures with Gson. The capitalised names THJ_Data, TotalRowCount
 * and Data have to match the keys exactly. Each picture takes PhotoFind.THJDataBean's fields by
 * inheritance.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a photo wall's pictures. Like the other THJ replies its keys are capitalised; each
 * picture has the same keys as a PhotoFind picture.
 */
public class PhotoWallImg {
    private THJDataBean THJ_Data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static PhotoWallImg fromJson(String json) {
        // This fallback is returned only when Gson throws, and THJ_Data is then null.
        PhotoWallImg bean = new PhotoWallImg();
        try {
            bean = new Gson().fromJson(json, PhotoWallImg.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public THJDataBean getTHJ_Data() {
        return THJ_Data;
    }

    public static class THJDataBean {
        private int TotalRowCount;
        private List<DataBean> Data;

        public int getTotalRowCount() {
            return TotalRowCount;
        }

        public List<DataBean> getData() {
            return Data;
        }

        /**
         * An empty subclass, so the list has its own type while Gson fills the inherited fields.
         */
        public static class DataBean extends PhotoFind.THJDataBean {
        }
    }
}
