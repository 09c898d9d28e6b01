/*
 * Holds a parsed server response: a boolean return code, an error message and a list of point
 * records, each with its figures, a period comparison block and an index definition. fromJson is
 * the entry point. Gson fills the private fields by reflection, matching each JSON key to a field
 * name exactly, so the getters and setters play no part in parsing and renaming a field stops that
 * key from being read. Absent keys leave numbers at 0, booleans false and objects or lists null.
 * Any parse failure returns an instance with all fields in that default state.
 */
package com.garsario.mainapp.mine.bean;

import com.google.gson.Gson;

import java.util.List;

public class HomeIndex {
    /**
     * False both when the server sends false and when the key is missing or parsing failed, so
     * callers cannot tell those cases apart from this field alone.
     */
    private boolean retcode;
    private String errormsg;
    /**
     * Null, not an empty list, when the key is absent or parsing failed, so callers that iterate
     * it need a null check.
     */
    private List<PointlistBean> pointlist;

    /**
     * Parses a response string into a HomeIndex and swallows any exception thrown during parsing.
     * Example: a body of plain text that is not JSON throws inside Gson, the catch ignores it, and
     * the caller gets an instance with retcode false, errormsg null and pointlist null.
     */
    public static HomeIndex fromJson(String response) {
        // Created first so that a failed parse still returns a non-null object.
        HomeIndex homeIndex = new HomeIndex();
        try {
            // The assignment is unconditional, so if Gson returns null instead of throwing, that
            // null replaces the default instance and is returned.
            homeIndex = new Gson().fromJson(response, HomeIndex.class);
        } catch (Exception e) {
            // unparsable input leaves the empty instance
        }
        return homeIndex;
    }
    public boolean isRetcode() {
        return retcode;
    }

    public void setRetcode(boolean retcode) {
        this.retcode = retcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public List<PointlistBean> getPointlist() {
        return pointlist;
    }

    public void setPointlist(List<PointlistBean> pointlist) {
        this.pointlist = pointlist;
    }

    public static class PointlistBean {
        /**
         * Field names start with capitals to match the JSON keys, because Gson reads by field
         * name; changing the case breaks the mapping.
         */
        private String IndexCode;
        /**
         * Kept as the raw date text; no date parsing happens here.
         */
        private String PointDate;
        /**
         * A missing key leaves any of these doubles at 0.0, which reads the same as a real zero.
         */
        private double BeforeBaseNumber;
        private double ThisBaseNumber;
        private double ThisProfit;
        private double TotalProfit;
        private double PointValue;
        /**
         * Typed to ExtraQuotaEntityBeanX, which has fields, while the same key inside IndexDefine
         * uses the field-less ExtraQuotaEntityBean; the two types are not interchangeable.
         */
        private ExtraQuotaEntityBeanX ExtraQuotaEntity;
        private IndexDefineBean IndexDefine;
        public IndexDefineBean getIndexDefine() {
            return IndexDefine;
        }
        public void setIndexDefine(IndexDefineBean indexDefine) {
            IndexDefine = indexDefine;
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

        public ExtraQuotaEntityBeanX getExtraQuotaEntity() {
            return ExtraQuotaEntity;
        }

        public void setExtraQuotaEntity(ExtraQuotaEntityBeanX ExtraQuotaEntity) {
            this.ExtraQuotaEntity = ExtraQuotaEntity;
        }

        /**
         * Value and ratio pairs for the previous day, week, month and year; all are doubles and
         * stay 0.0 when not sent.
         */
        public static class ExtraQuotaEntityBeanX {
            private double PreviousDayValue;
            private double PreviousDayRatio;
            private double PreviousWeekValue;
            private double PreviousWeekRatio;
            private double PreviousMonthValue;
            private double PreviousMonthRatio;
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

        /**
         * Metadata for the index a point belongs to. Its IndexCode is a separate field from
         * PointlistBean's, and nothing here checks that the two agree.
         */
        public static class IndexDefineBean {

            private String IndexCode;
            private String IndexFullName;
            private String IndexShortName;
            private String IndexSeries;
            private String IndexSeriesNumber;
            private String IndexBaseDate;
            /**
             * Declared int, unlike the double figures. Gson rejects a fractional number here, and
             * because fromJson catches that failure, the whole response would come back in its
             * default state.
             */
            private int IndexBaseNumber;
            private String IndexUnit;
            private String IndexCalculateFrequency;
            private String IndexCalculateType;
            private String IndexType;
            private ExtraQuotaEntityBean ExtraQuotaEntity;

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

            public ExtraQuotaEntityBean getExtraQuotaEntity() {
                return ExtraQuotaEntity;
            }

            public void setExtraQuotaEntity(ExtraQuotaEntityBean ExtraQuotaEntity) {
                this.ExtraQuotaEntity = ExtraQuotaEntity;
            }

            /**
             * Has no fields, so Gson reads any object under this key into an instance that keeps
             * none of its content.
             */
            public static class ExtraQuotaEntityBean {
            }
        }
    }
}
