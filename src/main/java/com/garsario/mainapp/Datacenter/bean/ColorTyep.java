/*
 * Immutable name-and-colour pair: both strings are set once by the constructor and only read back,
 * with no validation of either.
 */
package com.garsario.mainapp.Datacenter.bean;

/**
 * One legend entry of a chart: the series name and its colour string.
 */
public class ColorTyep {
    private String name;
    private String color;

    public ColorTyep(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
