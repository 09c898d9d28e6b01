/*
 * Maps a CFO trend reply from JSON into nested beans with Gson. fromJson builds the whole tree in
 * one pass; callers then go through getData to the CFOInfo summary, the CFOList rows and the
 * chartDataList points. Every price, date and chart value stays the String that was sent, so any
 * arithmetic or plotting has to parse it first. After parsing nothing changes, since every member
 * has only a getter.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * A CFO price trend over a date range: the product's summary (CFOInfo), the dated prices
 * (CFOList) and the chart points (chartDataList, data the price and value the date label).
 */
public class CfoTrend {
    /**
     * Null when the reply has no data key, and also on the fallback instance, so callers must
     * check it before reading CFOInfo.
     */
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static CfoTrend fromJson(String json) {
        // This instance is kept only if parsing throws, for example on a list key that holds an
        // object; its data is then null.
        CfoTrend bean = new CfoTrend();
        try {
            // Gson sets the private fields by reflection, matching each JSON key to a field of the
            // exact same name and ignoring keys that have no field.
            bean = new Gson().fromJson(json, CfoTrend.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The capitalised name has to stay exactly as the key CFOInfo, because Gson matches names
         * case by case.
         */
        private CFOInfoBean CFOInfo;
        private List<CFOListBean> CFOList;
        private List<ChartDataListBean> chartDataList;

        public CFOInfoBean getCFOInfo() {
            return CFOInfo;
        }

        public List<CFOListBean> getCFOList() {
            return CFOList;
        }

        public List<ChartDataListBean> getChartDataList() {
            return chartDataList;
        }

        public static class CFOInfoBean {
            private String name;
            private String spec;
            private String units;
            private String remark;
            private String startDate;
            private String endDate;
            private String priceMax;
            private String priceMin;
            private String priceAvg;

            public String getName() {
                return name;
            }

            public String getSpec() {
                return spec;
            }

            public String getUnits() {
                return units;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getPriceMax() {
                return priceMax;
            }

            public String getPriceMin() {
                return priceMin;
            }

            public String getPriceAvg() {
                return priceAvg;
            }
        }

        public static class CFOListBean {
            private String addtime;
            private String priceMax;
            private String priceMin;
            private String priceAvg;
            private String mixed;

            public String getAddtime() {
                return addtime;
            }

            public String getPriceMax() {
                return priceMax;
            }

            public String getPriceMin() {
                return priceMin;
            }

            public String getPriceAvg() {
                return priceAvg;
            }

            public String getMixed() {
                return mixed;
            }
        }

        public static class ChartDataListBean {
            /**
             * Both stay strings, so a chart needs the price converted to a number before it can
             * plot it.
             */
            private String data;
            private String value;

            public String getData() {
                return data;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
