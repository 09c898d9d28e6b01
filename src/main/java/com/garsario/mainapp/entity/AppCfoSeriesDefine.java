/*
 * Maps a JSON reply onto nested classes with Gson: data holds a list of series, each with a code,
 * a name and a list of products. Gson fills the private fields by name, so a key missing from the
 * JSON leaves its field null (or false for select), and extra keys are ignored. Callers must check
 * each level for null: data, the series list and each product list.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The CFO series definitions (cached under "AppCfoSeriesDefine"): each series with its products.
 */
public class AppCfoSeriesDefine {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static AppCfoSeriesDefine fromJson(String json) {
        // Returned only when Gson throws; a successful parse replaces it, even with null.
        AppCfoSeriesDefine bean = new AppCfoSeriesDefine();
        try {
            bean = new Gson().fromJson(json, AppCfoSeriesDefine.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CfoSerieDefineBean> cfoSerieDefine;

        public List<CfoSerieDefineBean> getCfoSerieDefine() {
            return cfoSerieDefine;
        }

        public static class CfoSerieDefineBean {
            private String seriescode;
            private String seriesname;
            private List<ProductlistBean> productlist;

            public String getSeriescode() {
                return seriescode;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public List<ProductlistBean> getProductlist() {
                return productlist;
            }

            /**
             * select is the pop-up's mark of the shown product.
             */
            public static class ProductlistBean {
                private String productname;
                private String productcode;
                private String isdefault;
                /**
                 * Set only through the constructor or by Gson from a select key; nothing here
                 * changes it later.
                 */
                private boolean select;

                /**
                 * Lets code build a product directly instead of through Gson.
                 */
                public ProductlistBean(String productname, String productcode, String isdefault, boolean select) {
                    this.productname = productname;
                    this.productcode = productcode;
                    this.isdefault = isdefault;
                    this.select = select;
                }

                public String getProductname() {
                    return productname;
                }

                public String getProductcode() {
                    return productcode;
                }

                public boolean isSelect() {
                    return select;
                }
            }
        }
    }
}
