/*
 * Parses the mapinit reply with Gson into a three-level filter tree (category, then series, then
 * type) and a list of province names. As the user picks, the screen walks the tree and flips the
 * category, series and type flags through their setters. Those flags live in the parsed objects,
 * so building the object again from JSON clears every pick. The codes at the series and type
 * levels are what identify a choice, and the names are the labels.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The mapinit reply: the filter tree of the company map (category, series, type) and the
 * provinces. The companyType object is read with JSONObject by the caller.
 */
public class ManpInit {
    private List<CategoryListBean> categoryList;
    /**
     * Province names as plain strings; the list is null when the key is absent.
     */
    private List<String> province;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static ManpInit fromJson(String json) {
        // This instance is kept only when Gson throws, and both of its lists are then null.
        ManpInit bean = new ManpInit();
        try {
            bean = new Gson().fromJson(json, ManpInit.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getProvince() {
        return province;
    }

    /**
     * category, series and type are the filter's picked marks, set by the screen.
     */
    public static class CategoryListBean {
        private String categoryName;
        /**
         * False after parsing unless the JSON holds a category key. setCategory only assigns this
         * flag and does not touch the series flags below it.
         */
        private boolean category;
        private List<SeriesListBean> seriesList;

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isCategory() {
            return category;
        }

        public void setCategory(boolean category) {
            this.category = category;
        }

        public List<SeriesListBean> getSeriesList() {
            return seriesList;
        }

        public static class SeriesListBean {
            private String seriesCode;
            private String seriesName;
            /**
             * Same rule as the category flag: false unless the key is present, and setSeries
             * leaves the types under it unchanged.
             */
            private boolean series;
            private List<TypeListBean> typeList;

            public String getSeriesCode() {
                return seriesCode;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public boolean isSeries() {
                return series;
            }

            public void setSeries(boolean series) {
                this.series = series;
            }

            public List<TypeListBean> getTypeList() {
                return typeList;
            }

            public static class TypeListBean {
                private String typeCode;
                private String typeName;
                /**
                 * False unless the JSON holds a type key; only setType changes it afterwards.
                 */
                private boolean type;

                public String getTypeCode() {
                    return typeCode;
                }

                public String getTypeName() {
                    return typeName;
                }

                public boolean isType() {
                    return type;
                }

                public void setType(boolean type) {
                    this.type = type;
                }
            }
        }
    }
}
