/*
 * Holds one dated value of an index with its base numbers and profit figures, and links two
 * companion beans: one with ratios against earlier periods and one with the index's definition.
 * Its getters and setters only read and write the fields, with no checks or conversion.
 */
package com.garsario.mainapp.entity;


public class HomePageIndexPointBean {
    private HomePageIndexPointBeanExtraQuotaEntity ExtraQuotaEntity;
    private HomePageIndexPointBeanIndexDefine IndexDefine;
    /**
     * The five double fields default to 0.0, so a value never set cannot be told apart from a real
     * zero.
     */
    private double BeforeBaseNumber;
    /**
     * IndexCode is stored here and also in IndexDefine, and nothing in this class keeps the two
     * equal.
     */
    private String IndexCode;
    /**
     * The date is kept as a plain string, with no parsing or format check here.
     */
    private String PointDate;
    private double PointValue;
    private double ThisBaseNumber;
    private double ThisProfit;
    private double TotalProfit;

    public HomePageIndexPointBeanExtraQuotaEntity getExtraQuotaEntity() {
        return ExtraQuotaEntity;
    }

    public void setExtraQuotaEntity(HomePageIndexPointBeanExtraQuotaEntity extraQuotaEntity) {
        this.ExtraQuotaEntity = extraQuotaEntity;
    }

    public HomePageIndexPointBeanIndexDefine getIndexDefine() {
        return IndexDefine;
    }

    public void setIndexDefine(HomePageIndexPointBeanIndexDefine indexDefine) {
        this.IndexDefine = indexDefine;
    }

    public double getBeforeBaseNumber() {
        return BeforeBaseNumber;
    }

    public void setBeforeBaseNumber(double beforeBaseNumber) {
        this.BeforeBaseNumber = beforeBaseNumber;
    }

    public String getIndexCode() {
        return IndexCode;
    }

    public void setIndexCode(String indexCode) {
        this.IndexCode = indexCode;
    }

    public String getPointDate() {
        return PointDate;
    }

    public void setPointDate(String pointDate) {
        this.PointDate = pointDate;
    }

    public double getPointValue() {
        return PointValue;
    }

    public void setPointValue(double pointValue) {
        this.PointValue = pointValue;
    }

    public double getThisBaseNumber() {
        return ThisBaseNumber;
    }

    public void setThisBaseNumber(double thisBaseNumber) {
        this.ThisBaseNumber = thisBaseNumber;
    }

    public double getThisProfit() {
        return ThisProfit;
    }

    public void setThisProfit(double thisProfit) {
        this.ThisProfit = thisProfit;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.TotalProfit = totalProfit;
    }
}
