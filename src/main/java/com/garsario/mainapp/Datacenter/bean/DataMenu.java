/*
 * Holds a server reply that lists data-type menus: an error code and message, plus menu entries
 * that each have a code, a value and the chart plans under them. fromJson parses the reply with
 * Gson, which matches JSON keys to field names exactly, so the keys must use the same
 * capitalisation as the fields. Each chart plan carries an id, a title, a chart type, start and
 * end dates, a date type and the date strings to query.
 */
package com.garsario.mainapp.Datacenter.bean;

import com.google.gson.Gson;

import java.util.List;

public class DataMenu {

    private int errCode;
    private String errMsg;
    private List<DataTypeMenuBean> DataTypeMenu;

    /**
     * If parsing throws, the exception is swallowed and a newly built DataMenu is returned. Its
     * errCode is 0 and errMsg and DataTypeMenu are null, so callers must check getDataTypeMenu for
     * null before they iterate.
     */
    public static DataMenu fromJson(String json){
        Gson gson = new Gson();
        DataMenu s=new DataMenu();
        try {
            s=gson.fromJson(json, DataMenu.class);
        }catch (Exception e){
            // malformed JSON leaves the empty instance
        }
        return s;
    }
    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataTypeMenuBean> getDataTypeMenu() {
        return DataTypeMenu;
    }

    public void setDataTypeMenu(List<DataTypeMenuBean> DataTypeMenu) {
        this.DataTypeMenu = DataTypeMenu;
    }

    public static class DataTypeMenuBean {

        private String Code;
        private String Value;
        private List<ChartPlanBean> ChartPlan;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public List<ChartPlanBean> getChartPlan() {
            return ChartPlan;
        }

        public void setChartPlan(List<ChartPlanBean> ChartPlan) {
            this.ChartPlan = ChartPlan;
        }

        public static class ChartPlanBean {

            /**
             * Stays 0 when the reply has no ChartId key, because Gson leaves primitive fields at
             * their default.
             */
            private int ChartId;
            private String Title;
            private String ChartType;
            private String StartDate;

            /**
             * Starts as an empty string, and Gson keeps that value when the reply has no
             * StartThreeDate key because it builds the bean through the no-arg constructor. The
             * other String fields stay null in that case.
             */
            private String StartThreeDate = "";

            private String EndDate;
            private String DateType;
            /**
             * Holds the date strings of the plan in reply order; it is null when the key is
             * absent.
             */
            private List<String> QueryDateTime;

            public String getStartThreeDate() {
                return StartThreeDate;
            }

            public void setStartThreeDate(String startThreeDate) {
                StartThreeDate = startThreeDate;
            }

            public String getDateType() {
                return DateType;
            }

            public void setDateType(String DateType) {
                this.DateType = DateType;
            }

            public List<String> getQueryDateTime() {
                return QueryDateTime;
            }

            public void setQueryDateTime(List<String> QueryDateTime) {
                this.QueryDateTime = QueryDateTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getChartId() {
                return ChartId;
            }

            public void setChartId(int ChartId) {
                this.ChartId = ChartId;
            }

            public String getChartType() {
                return ChartType;
            }

            public void setChartType(String ChartType) {
                this.ChartType = ChartType;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

        }
    }
}
