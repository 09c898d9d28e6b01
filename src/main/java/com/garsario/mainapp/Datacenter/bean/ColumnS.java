/*
 * Immutable value-and-colour pair for one bar, fixed by the constructor; the colour is kept as an
 * unparsed string.
 */
package com.garsario.mainapp.Datacenter.bean;

/**
 * One bar of a column chart: its value and colour string.
 */
public class ColumnS {
    private float price;
    private String color;

    public ColumnS(float price, String color) {
        this.price = price;
        this.color = color;
    }

    public float getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }
}
