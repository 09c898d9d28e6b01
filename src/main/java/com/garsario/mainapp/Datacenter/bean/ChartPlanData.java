/*
 * Gson-mapped bean for one chart reply: fromJson fills the nested ChartInfoBean and its SeriesBean
 * list by reflection, matching JSON keys to field names, and the screens then read everything
 * through getters. There are no setters and no @SerializedName annotations, so renaming a field
 * silently stops it from being filled.
 */
package com.garsario.mainapp.Datacenter.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The ChartPlanData reply: one data-centre chart with its type, series, colours, date labels and
 * summary figures. Values come as strings and are parsed by the screens.
 */
public class ChartPlanData {
    /**
     * Stays null when the reply has no chartInfo key.
     */
    private ChartInfoBean chartInfo;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static ChartPlanData fromJson(String json) {
        // Every exception, not only a parse error, is swallowed, so callers cannot tell a failed
        // parse from a reply with no fields.
        ChartPlanData bean = new ChartPlanData();
        try {
            bean = new Gson().fromJson(json, ChartPlanData.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public ChartInfoBean getChartInfo() {
        return chartInfo;
    }

    /**
     * chartType is "column", "line", "spline" or "area"; isMultiSeriesMode is 0 for one series.
     */
    public static class ChartInfoBean {
        private String title;
        private String chartType;
        private String startDate;
        private String endDate;
        private String unit;
        private String minValue;
        private String maxValue;
        private String avgValue;
        private String lastValue;
        /**
         * A JSON number; when the key is absent Gson leaves it 0, which reads as single-series.
         */
        private int isMultiSeriesMode;
        /**
         * Like the other lists, null when its key is absent, not empty.
         */
        private List<String> colors;
        private List<String> dataTimeList;
        private List<SeriesBean> series;

        public String getTitle() {
            return title;
        }

        public String getChartType() {
            return chartType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getUnit() {
            return unit;
        }

        public String getMinValue() {
            return minValue;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public String getAvgValue() {
            return avgValue;
        }

        public String getLastValue() {
            return lastValue;
        }

        public int getIsMultiSeriesMode() {
            return isMultiSeriesMode;
        }

        public List<String> getColors() {
            return colors;
        }

        public List<String> getDataTimeList() {
            return dataTimeList;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        /**
         * One named series; its values are strings, in the order the reply lists them.
         */
        public static class SeriesBean {
            private String name;
            private List<String> data;

            public String getName() {
                return name;
            }

            public List<String> getData() {
                return data;
            }
        }
    }
}
