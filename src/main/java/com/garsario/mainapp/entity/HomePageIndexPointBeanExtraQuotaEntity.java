/*
 * Carries eight figures comparing an index with the previous day, week, month and year, as a value
 * and a ratio for each period. It is the typed bean held by HomePageIndexPointBean's
 * ExtraQuotaEntity field, and its accessors only read and write fields.
 */
package com.garsario.mainapp.entity;


public class HomePageIndexPointBeanExtraQuotaEntity {
    /**
     * Every field is a primitive double, so an unset figure reads 0.0 and can never be null.
     */
    private double PreviousDayRatio;
    /**
     * No arithmetic links a ratio to its value. For example, setting PreviousDayValue leaves
     * PreviousDayRatio as it was, so callers must set both when either changes.
     */
    private double PreviousDayValue;
    private double PreviousMonthRatio;
    private double PreviousMonthValue;
    private double PreviousWeekRatio;
    private double PreviousWeekValue;
    private double PreviousYearRatio;
    private double PreviousYearValue;

    public double getPreviousDayRatio() {
        return PreviousDayRatio;
    }

    public void setPreviousDayRatio(double previousDayRatio) {
        this.PreviousDayRatio = previousDayRatio;
    }

    public double getPreviousDayValue() {
        return PreviousDayValue;
    }

    public void setPreviousDayValue(double previousDayValue) {
        this.PreviousDayValue = previousDayValue;
    }

    public double getPreviousMonthRatio() {
        return PreviousMonthRatio;
    }

    public void setPreviousMonthRatio(double previousMonthRatio) {
        this.PreviousMonthRatio = previousMonthRatio;
    }

    public double getPreviousMonthValue() {
        return PreviousMonthValue;
    }

    public void setPreviousMonthValue(double previousMonthValue) {
        this.PreviousMonthValue = previousMonthValue;
    }

    public double getPreviousWeekRatio() {
        return PreviousWeekRatio;
    }

    public void setPreviousWeekRatio(double previousWeekRatio) {
        this.PreviousWeekRatio = previousWeekRatio;
    }

    public double getPreviousWeekValue() {
        return PreviousWeekValue;
    }

    public void setPreviousWeekValue(double previousWeekValue) {
        this.PreviousWeekValue = previousWeekValue;
    }

    public double getPreviousYearRatio() {
        return PreviousYearRatio;
    }

    public void setPreviousYearRatio(double previousYearRatio) {
        this.PreviousYearRatio = previousYearRatio;
    }

    public double getPreviousYearValue() {
        return PreviousYearValue;
    }

    public void setPreviousYearValue(double previousYearValue) {
        this.PreviousYearValue = previousYearValue;
    }
}
