/*
 * Gson-mapped menu tree: fromJson fills a list of classes, each holding its product types, and
 * readers walk menu, then productType, through getters. Field names must match the JSON keys since
 * no annotations map them.
 */
package com.garsario.mainapp.Datacenter.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data-centre product menu (cached under "datarespose"): product classes, each with its
 * product types by code and label.
 */
public class DataProductMenu {
    /**
     * Null, not empty, when the reply has no menu key.
     */
    private List<MenuBean> menu;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static DataProductMenu fromJson(String json) {
        DataProductMenu bean = new DataProductMenu();
        try {
            bean = new Gson().fromJson(json, DataProductMenu.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public static class MenuBean {
        private String productClass;
        private List<ProductTypeBean> productType;

        public String getProductClass() {
            return productClass;
        }

        public List<ProductTypeBean> getProductType() {
            return productType;
        }

        /**
         * A code paired with its display value; both are strings as sent.
         */
        public static class ProductTypeBean {
            private String code;
            private String value;

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
