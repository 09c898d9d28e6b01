/*
 * Extends FeolApiBase with a seriesCount number and a seriesList of Product entries, each with a
 * plain getter and setter.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class ReceiveAfterVerifyCode extends FeolApiBase {
    private int seriesCount;
    private List<Product> seriesList;

    /**
     * The explicit super() call matches what Java inserts anyway.
     */
    public ReceiveAfterVerifyCode() {
        super();
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public void setSeriesCount(int seriesCount) {
        this.seriesCount = seriesCount;
    }

    public List<Product> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<Product> seriesList) {
        this.seriesList = seriesList;
    }
}
