/*
 * Holds eight lookup tables, each a raw HashMap, on top of what FeolApiNewBase carries. The
 * accessors pass the maps in and out as they are.
 */
package com.garsario.mainapp.entity;

import java.util.HashMap;

public class InitInfo extends FeolApiNewBase {
    /**
     * Raw HashMap types give no key or value type, so each read needs a cast the compiler cannot
     * check. A wrong cast fails only at run time, with ClassCastException.
     */
    private HashMap companyGradeDefine;
    private HashMap corpKindDefine;
    private HashMap corpSortDefine;
    private HashMap corpTypeDefine;
    private HashMap memberGradeDefine;
    private HashMap provinceDefine;
    private HashMap series;
    private HashMap servicePriceDefine;

    /**
     * Returns the map itself, not a copy, so a caller that puts or removes entries changes the
     * table for every other holder of this InitInfo. It is null until set.
     */
    public HashMap getCompanyGradeDefine() {
        return companyGradeDefine;
    }

    public void setCompanyGradeDefine(HashMap companyGradeDefine) {
        this.companyGradeDefine = companyGradeDefine;
    }

    public HashMap getCorpKindDefine() {
        return corpKindDefine;
    }

    public void setCorpKindDefine(HashMap corpKindDefine) {
        this.corpKindDefine = corpKindDefine;
    }

    public HashMap getCorpSortDefine() {
        return corpSortDefine;
    }

    public void setCorpSortDefine(HashMap corpSortDefine) {
        this.corpSortDefine = corpSortDefine;
    }

    public HashMap getCorpTypeDefine() {
        return corpTypeDefine;
    }

    public void setCorpTypeDefine(HashMap corpTypeDefine) {
        this.corpTypeDefine = corpTypeDefine;
    }

    public HashMap getMemberGradeDefine() {
        return memberGradeDefine;
    }

    public void setMemberGradeDefine(HashMap memberGradeDefine) {
        this.memberGradeDefine = memberGradeDefine;
    }

    public HashMap getProvinceDefine() {
        return provinceDefine;
    }

    public void setProvinceDefine(HashMap provinceDefine) {
        this.provinceDefine = provinceDefine;
    }

    public HashMap getSeries() {
        return series;
    }

    public void setSeries(HashMap series) {
        this.series = series;
    }

    public HashMap getServicePriceDefine() {
        return servicePriceDefine;
    }

    public void setServicePriceDefine(HashMap servicePriceDefine) {
        this.servicePriceDefine = servicePriceDefine;
    }

}
