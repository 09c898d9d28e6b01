/*
 * Holds a product's code and name as a plain pair that can be set. Both start null and stay null
 * until their setters run, so an unset row has no label.
 */
package com.garsario.mainapp.entity;

/**
 * One product of the old product tab's expandable list, by code and name.
 */
public class ProductBean {
    private String productCode;
    private String productName;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
