/*
 * Maps a JSON reply with a success flag, an error message and a list of index points onto plain
 * Java objects through Gson. fromJson is the entry point: Gson fills the fields by reflection
 * using their exact names, so each JSON key has to match the capitalised field name (for example
 * "PointDate" and "ExtraQuotaEntity"). Each point holds its own figures, an IndexDefineBean
 * describing the index, and an ExtraQuotaEntityBeanX with previous day, week, month and year
 * values and ratios. Each point also carries a local isOk flag that is set through setOk.
 */
package com.garsario.mainapp.index.enty;

import com.google.gson.Gson;

import java.util.List;

public class IndexFragInfo {

    /**
     * Defaults to false when the key is missing or parsing fails, so false alone does not tell a
     * failed parse from a failed reply.
     */
    private boolean retcode;
    private String errormsg;
    /**
     * Stays null when the key is absent or fromJson falls back to the blank instance, so callers
     * must check it before iterating.
     */
    private List<PointlistBean> pointlist;

    /**
     * The blank instance made first is what a parse exception returns: retcode false, errormsg and
     * pointlist null. For a null or empty string Gson returns null without throwing, so the result
     * itself is null in that case. An exception such as malformed JSON, or a wrong type like text
     * in a double field, is caught and also yields the blank instance.
     */
    public static IndexFragInfo fromJson(String json){
        IndexFragInfo info = new IndexFragInfo();
        try {
            info = new Gson().fromJson(json,IndexFragInfo.class);
            return info;
        }
        catch (Exception e) {
            return info;
        }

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

    /**
     * One index point; capitalised fields mean keys like "IndexCode", "PointValue" and
     * "ExtraQuotaEntity" must appear exactly so in the JSON.
     */
    public static class PointlistBean {

        private IndexDefineBean IndexDefine;
        private String IndexCode;
        private String PointDate;
        /**
         * Absent numeric keys leave the primitive doubles at 0.0, so a missing value cannot be
         * told from a real zero.
         */
        private double BeforeBaseNumber;
        private double ThisBaseNumber;
        private double ThisProfit;
        private double TotalProfit;
        private double PointValue;
        private ExtraQuotaEntityBeanX ExtraQuotaEntity;
        /**
         * Filled by the JSON key "isOk" if the reply has one; otherwise it keeps false until setOk
         * is called.
         */
        private boolean isOk = false;

        public boolean isOk() {
            return isOk;
        }

        public void setOk(boolean ok) {
            isOk = ok;
        }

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

        public ExtraQuotaEntityBeanX getExtraQuotaEntity() {
            return ExtraQuotaEntity;
        }

        public void setExtraQuotaEntity(ExtraQuotaEntityBeanX ExtraQuotaEntity) {
            this.ExtraQuotaEntity = ExtraQuotaEntity;
        }

        /**
         * Describes the index a point belongs to; its ExtraQuotaEntity has the empty
         * ExtraQuotaEntityBean type, so whatever that JSON object holds is skipped.
         */
        public static class IndexDefineBean {

            private String IndexCode;
            private String IndexFullName;
            private String IndexShortName;
            private String IndexSeries;
            private String IndexSeriesNumber;
            private String IndexBaseDate;
            /**
             * Declared int: a fractional value such as 1000.5 in the JSON makes Gson throw, and
             * fromJson then returns the blank IndexFragInfo for the whole reply.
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
             * Has no fields, so Gson accepts any JSON object here and keeps none of its content.
             */
            public static class ExtraQuotaEntityBean {
            }
        }

        /**
         * Comparison figures for one point: a value and a ratio for each of day, week, month and
         * year. Here the "X" type is the one with fields, the opposite of IndexRatio, where the
         * empty class carries the "X".
         */
        public static class ExtraQuotaEntityBeanX {

            private double PreviousDayValue;
            /**
             * Missing keys leave each of the eight doubles at 0.0.
             */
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
    }
}
