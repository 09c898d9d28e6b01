/*
 * Maps one page of index comparison data from JSON through Gson. fromJson returns the parsed
 * object or, on a parse exception, a blank instance. The page holds counts, a list of DataListBean
 * points, and an int flag that IndexRatioAdapter.setHide takes, where 1 hides the day and week
 * columns. IndexRatioAdapter renders DataListBean items, reading each point's PointDate and
 * PointValue and its ExtraQuotaEntity values and ratios, with every ratio multiplied by 100 for
 * display. Field names are the JSON keys exactly as written, since no name mapping is declared.
 */
package com.garsario.mainapp.index.enty;

import com.google.gson.Gson;

import java.util.List;

/**
 * Field order does not matter to Gson; the flag is declared above fromJson and the paging fields
 * below, and all are read the same way.
 */
public class IndexRatio {
    /**
     * Read from the JSON key "hideDayAndWeekDataSeris"; 0 when absent, which IndexRatioAdapter
     * treats as showing the day and week cells.
     */
    private int hideDayAndWeekDataSeris;

    /**
     * A parse exception returns the blank instance, whose dataList is null and whose counts and
     * flag are 0. A null or empty string makes Gson return null without throwing, so callers
     * should check both the result and getDataList before handing the list to an adapter.
     */
    public static IndexRatio fromJson(String json){
        IndexRatio indexPlan = new IndexRatio();
        try {
            indexPlan = new Gson().fromJson(json,IndexRatio.class);
            return indexPlan;
        }
        catch (Exception e) {
            return indexPlan;
        }


    }

    /**
     * Parsed as given and never checked against dataList; recordCount may exceed the number of
     * items on this page.
     */
    private int pageCount;
    private int recordCount;
    /**
     * Passed to IndexRatioAdapter as its list, which shows at most the first five entries.
     */
    private List<DataListBean> dataList;

    public int getHideDayAndWeekDataSeris() {
        return hideDayAndWeekDataSeris;
    }

    public void setHideDayAndWeekDataSeris(int hideDayAndWeekDataSeris) {
        this.hideDayAndWeekDataSeris = hideDayAndWeekDataSeris;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One dated point; the adapter shows PointDate verbatim and PointValue rounded to two places.
     */
    public static class DataListBean {

        private IndexDefineBean IndexDefine;
        private String IndexCode;
        /**
         * Kept as a string, so any date format in the JSON reaches the screen unchanged.
         */
        private String PointDate;
        private double BeforeBaseNumber;
        private double ThisBaseNumber;
        private double ThisProfit;
        private double TotalProfit;
        /**
         * Zero when missing, and shown by the adapter as "0.00".
         */
        private double PointValue;
        /**
         * Must be present for each point the adapter binds, since it reads this object's month and
         * year figures without checking for null.
         */
        private ExtraQuotaEntityBean ExtraQuotaEntity;

        public IndexDefineBean getIndexDefine() {
            return IndexDefine;
        }

        public void setIndexDefine(IndexDefineBean IndexDefine) {
            this.IndexDefine = IndexDefine;
        }

        public String getIndexCode() {
            return IndexCode;
        }

        public void setIndexCode(String IndexCode) {
            this.IndexCode = IndexCode;
        }

        public String getPointDate() {
            return PointDate;
        }

        public void setPointDate(String PointDate) {
            this.PointDate = PointDate;
        }

        public double getBeforeBaseNumber() {
            return BeforeBaseNumber;
        }

        public void setBeforeBaseNumber(double BeforeBaseNumber) {
            this.BeforeBaseNumber = BeforeBaseNumber;
        }

        public double getThisBaseNumber() {
            return ThisBaseNumber;
        }

        public void setThisBaseNumber(double ThisBaseNumber) {
            this.ThisBaseNumber = ThisBaseNumber;
        }

        public double getThisProfit() {
            return ThisProfit;
        }

        public void setThisProfit(double ThisProfit) {
            this.ThisProfit = ThisProfit;
        }

        public double getTotalProfit() {
            return TotalProfit;
        }

        public void setTotalProfit(double TotalProfit) {
            this.TotalProfit = TotalProfit;
        }

        public double getPointValue() {
            return PointValue;
        }

        public void setPointValue(double PointValue) {
            this.PointValue = PointValue;
        }

        public ExtraQuotaEntityBean getExtraQuotaEntity() {
            return ExtraQuotaEntity;
        }

        public void setExtraQuotaEntity(ExtraQuotaEntityBean ExtraQuotaEntity) {
            this.ExtraQuotaEntity = ExtraQuotaEntity;
        }

        /**
         * Same shape as IndexFragInfo's definition bean, but its nested ExtraQuotaEntity here uses
         * the empty ExtraQuotaEntityBeanX type.
         */
        public static class IndexDefineBean {

            private String IndexCode;
            private String IndexFullName;
            private String IndexShortName;
            private String IndexSeries;
            private String IndexSeriesNumber;
            private String IndexBaseDate;
            /**
             * Declared int, so a fractional JSON value makes Gson throw and fromJson returns the
             * blank IndexRatio for the whole page.
             */
            private int IndexBaseNumber;
            private String IndexUnit;
            private String IndexCalculateFrequency;
            private String IndexCalculateType;
            private String IndexType;
            private ExtraQuotaEntityBeanX ExtraQuotaEntity;

            public String getIndexCode() {
                return IndexCode;
            }

            public void setIndexCode(String IndexCode) {
                this.IndexCode = IndexCode;
            }

            public String getIndexFullName() {
                return IndexFullName;
            }

            public void setIndexFullName(String IndexFullName) {
                this.IndexFullName = IndexFullName;
            }

            public String getIndexShortName() {
                return IndexShortName;
            }

            public void setIndexShortName(String IndexShortName) {
                this.IndexShortName = IndexShortName;
            }

            public String getIndexSeries() {
                return IndexSeries;
            }

            public void setIndexSeries(String IndexSeries) {
                this.IndexSeries = IndexSeries;
            }

            public String getIndexSeriesNumber() {
                return IndexSeriesNumber;
            }

            public void setIndexSeriesNumber(String IndexSeriesNumber) {
                this.IndexSeriesNumber = IndexSeriesNumber;
            }

            public String getIndexBaseDate() {
                return IndexBaseDate;
            }

            public void setIndexBaseDate(String IndexBaseDate) {
                this.IndexBaseDate = IndexBaseDate;
            }

            public int getIndexBaseNumber() {
                return IndexBaseNumber;
            }

            public void setIndexBaseNumber(int IndexBaseNumber) {
                this.IndexBaseNumber = IndexBaseNumber;
            }

            public String getIndexUnit() {
                return IndexUnit;
            }

            public void setIndexUnit(String IndexUnit) {
                this.IndexUnit = IndexUnit;
            }

            public String getIndexCalculateFrequency() {
                return IndexCalculateFrequency;
            }

            public void setIndexCalculateFrequency(String IndexCalculateFrequency) {
                this.IndexCalculateFrequency = IndexCalculateFrequency;
            }

            public String getIndexCalculateType() {
                return IndexCalculateType;
            }

            public void setIndexCalculateType(String IndexCalculateType) {
                this.IndexCalculateType = IndexCalculateType;
            }

            public String getIndexType() {
                return IndexType;
            }

            public void setIndexType(String IndexType) {
                this.IndexType = IndexType;
            }

            public ExtraQuotaEntityBeanX getExtraQuotaEntity() {
                return ExtraQuotaEntity;
            }

            public void setExtraQuotaEntity(ExtraQuotaEntityBeanX ExtraQuotaEntity) {
                this.ExtraQuotaEntity = ExtraQuotaEntity;
            }

            /**
             * Has no fields: any object under IndexDefine's ExtraQuotaEntity key is read and
             * thrown away.
             */
            public static class ExtraQuotaEntityBeanX {
            }
        }

        /**
         * Holds the figures the adapter displays; each *Ratio is a fraction that becomes a
         * percentage, e.g. 0.0525 is shown as "+5.25%". Each *Value is shown rounded to two
         * places.
         */
        public static class ExtraQuotaEntityBean {

            private double PreviousDayValue;
            /**
             * Its sign after scaling and rounding picks the colour: a value whose rounded percent
             * is 0.00, such as 0.00004, is shown in the neutral colour.
             */
            private double PreviousDayRatio;
            /**
             * Week figures are still parsed when the page's flag is 1; only the adapter hides
             * them.
             */
            private double PreviousWeekValue;
            private double PreviousWeekRatio;
            private double PreviousMonthValue;
            private double PreviousMonthRatio;
            /**
             * Month and year figures are always displayed by the adapter, whatever the hide flag
             * holds.
             */
            private double PreviousYearValue;
            private double PreviousYearRatio;

            public double getPreviousDayValue() {
                return PreviousDayValue;
            }

            public void setPreviousDayValue(double PreviousDayValue) {
                this.PreviousDayValue = PreviousDayValue;
            }

            public double getPreviousDayRatio() {
                return PreviousDayRatio;
            }

            public void setPreviousDayRatio(double PreviousDayRatio) {
                this.PreviousDayRatio = PreviousDayRatio;
            }

            public double getPreviousWeekValue() {
                return PreviousWeekValue;
            }

            public void setPreviousWeekValue(double PreviousWeekValue) {
                this.PreviousWeekValue = PreviousWeekValue;
            }

            public double getPreviousWeekRatio() {
                return PreviousWeekRatio;
            }

            public void setPreviousWeekRatio(double PreviousWeekRatio) {
                this.PreviousWeekRatio = PreviousWeekRatio;
            }

            public double getPreviousMonthValue() {
                return PreviousMonthValue;
            }

            public void setPreviousMonthValue(double PreviousMonthValue) {
                this.PreviousMonthValue = PreviousMonthValue;
            }

            public double getPreviousMonthRatio() {
                return PreviousMonthRatio;
            }

            public void setPreviousMonthRatio(double PreviousMonthRatio) {
                this.PreviousMonthRatio = PreviousMonthRatio;
            }

            public double getPreviousYearValue() {
                return PreviousYearValue;
            }

            public void setPreviousYearValue(double PreviousYearValue) {
                this.PreviousYearValue = PreviousYearValue;
            }

            public double getPreviousYearRatio() {
                return PreviousYearRatio;
            }

            public void setPreviousYearRatio(double PreviousYearRatio) {
                this.PreviousYearRatio = PreviousYearRatio;
            }
        }
    }
}
