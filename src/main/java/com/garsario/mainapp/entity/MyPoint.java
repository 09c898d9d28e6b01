/*
 * Parses the MyPoint reply with Gson into my company's map points. Each point carries its contact
 * details, and its product series and types as lists of strings. locationId tells the points
 * apart. The select flag stays false after parsing unless the JSON holds a select key.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The MyPoint reply: the map points of my company.
 */
public class MyPoint {
    private List<PointListBean> pointList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MyPoint fromJson(String json) {
        // This fallback is kept only when parsing throws, and its pointList is then null.
        MyPoint bean = new MyPoint();
        try {
            bean = new Gson().fromJson(json, MyPoint.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    /**
     * select is the screen's mark of the point being edited.
     */
    public static class PointListBean {
        private String locationId;
        private String companyName;
        private String address;
        private String contact;
        private String mobilePhone;
        private String telPhone;
        /**
         * Each list is null when its key is absent and empty when the reply sends an empty array.
         */
        private List<String> productSeries;
        private List<String> productType;
        /**
         * setSelect changes only this point. Nothing keeps just one point marked, so a screen that
         * wants a single selection must clear the others itself.
         */
        private boolean select;

        public String getLocationId() {
            return locationId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public List<String> getProductSeries() {
            return productSeries;
        }

        public List<String> getProductType() {
            return productType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
