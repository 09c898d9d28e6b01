/*
 * Parses a map search reply with Gson into a match count and one ResultBean per company. lat and
 * lng stay strings, so placing a marker needs them converted to numbers first, and text that is
 * not a number fails at that step, not here. Every member has only a getter, so the result is
 * fixed once parsed.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The map search reply (PointList): the number of matches and the companies found, with their
 * coordinates as strings.
 */
public class MapSerchList {
    /**
     * Read from the reply, not counted from result, so the two can disagree.
     */
    private int recordCount;
    private List<ResultBean> result;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MapSerchList fromJson(String json) {
        // This fallback is returned only when parsing throws; its count is then 0 and its result
        // list is null.
        MapSerchList bean = new MapSerchList();
        try {
            bean = new Gson().fromJson(json, MapSerchList.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pointerId;
        private String listTitle;
        private String product;
        private String mainproduct;
        private String contact;
        private String mobilePhone;
        private String address;
        /**
         * Kept as strings, for example "31.23", which the caller has to convert to 31.23 before
         * using it as a coordinate.
         */
        private String lat;
        private String lng;
        /**
         * Gson binds this field to the isOwned key, and the getter's doubled "Is" comes from that
         * field name.
         */
        private boolean isOwned;

        public String getPointerId() {
            return pointerId;
        }

        public String getListTitle() {
            return listTitle;
        }

        public String getProduct() {
            return product;
        }

        public String getMainproduct() {
            return mainproduct;
        }

        public String getContact() {
            return contact;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public boolean isIsOwned() {
            return isOwned;
        }
    }
}
