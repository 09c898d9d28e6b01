/*
 * Describes an index: its code, names, series, type, unit, base date and base number, and how it
 * is calculated. It holds nothing besides these fields, and each getter returns its field as
 * stored.
 */
package com.garsario.mainapp.entity;


public class HomePageIndexPointBeanIndexDefine {
    /**
     * Typed as Object, unlike the HomePageIndexPointBeanExtraQuotaEntity held by
     * HomePageIndexPointBean. Callers must check and cast whatever is stored here before using it.
     */
    private Object ExtraQuotaEntity;
    /**
     * The base date is a raw string and is never parsed here.
     */
    private String IndexBaseDate;
    /**
     * This base number is an int, while the base numbers on HomePageIndexPointBean are doubles, so
     * a fractional base cannot be held here. It reads 0 when unset.
     */
    private int IndexBaseNumber;
    /**
     * Frequency and calculation type are free strings, and nothing limits them to a fixed set of
     * values.
     */
    private String IndexCalculateFrequency;
    private String IndexCalculateType;
    private String IndexCode;
    private String IndexFullName;
    /**
     * The series number is a String, so numeric ordering or arithmetic needs the caller to parse
     * it first.
     */
    private String IndexSeries;
    private String IndexSeriesNumber;
    private String IndexShortName;
    private String IndexType;
    private String IndexUnit;

    public Object getExtraQuotaEntity() {
        return ExtraQuotaEntity;
    }

    public void setExtraQuotaEntity(Object extraQuotaEntity) {
        this.ExtraQuotaEntity = extraQuotaEntity;
    }

    public String getIndexBaseDate() {
        return IndexBaseDate;
    }

    public void setIndexBaseDate(String indexBaseDate) {
        this.IndexBaseDate = indexBaseDate;
    }

    public int getIndexBaseNumber() {
        return IndexBaseNumber;
    }

    public void setIndexBaseNumber(int indexBaseNumber) {
        this.IndexBaseNumber = indexBaseNumber;
    }

    public String getIndexCalculateFrequency() {
        return IndexCalculateFrequency;
    }

    public void setIndexCalculateFrequency(String indexCalculateFrequency) {
        this.IndexCalculateFrequency = indexCalculateFrequency;
    }

    public String getIndexCalculateType() {
        return IndexCalculateType;
    }

    public void setIndexCalculateType(String indexCalculateType) {
        this.IndexCalculateType = indexCalculateType;
    }

    public String getIndexCode() {
        return IndexCode;
    }

    public void setIndexCode(String indexCode) {
        this.IndexCode = indexCode;
    }

    public String getIndexFullName() {
        return IndexFullName;
    }

    public void setIndexFullName(String indexFullName) {
        this.IndexFullName = indexFullName;
    }

    public String getIndexSeries() {
        return IndexSeries;
    }

    public void setIndexSeries(String indexSeries) {
        this.IndexSeries = indexSeries;
    }

    public String getIndexSeriesNumber() {
        return IndexSeriesNumber;
    }

    public void setIndexSeriesNumber(String indexSeriesNumber) {
        this.IndexSeriesNumber = indexSeriesNumber;
    }

    public String getIndexShortName() {
        return IndexShortName;
    }

    public void setIndexShortName(String indexShortName) {
        this.IndexShortName = indexShortName;
    }

    public String getIndexType() {
        return IndexType;
    }

    public void setIndexType(String indexType) {
        this.IndexType = indexType;
    }

    public String getIndexUnit() {
        return IndexUnit;
    }

    public void setIndexUnit(String indexUnit) {
        this.IndexUnit = indexUnit;
    }
}
