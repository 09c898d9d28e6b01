/*
 * Pairs a date label with a float value; a float keeps about seven significant digits, so larger
 * precise values get rounded.
 */
package com.garsario.mainapp.entity;

/**
 * One chart point: its date label and value.
 */
public class PointInfo {
    private String date;
    private float value;

    public String getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }
}
