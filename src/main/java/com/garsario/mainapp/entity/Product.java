/*
 * Holds one series choice whose code and name are set by the constructor. ischeck has no setter,
 * so it is false unless parsing fills it from an ischeck key.
 */
package com.garsario.mainapp.entity;

/**
 * One series to choose, by code and name; ischeck marks it chosen.
 */
public class Product {
    private String seriesCode;
    private String seriesName;
    private boolean ischeck;

    public Product(String seriesCode, String seriesName) {
        this.seriesCode = seriesCode;
        this.seriesName = seriesName;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public boolean isIscheck() {
        return ischeck;
    }
}
