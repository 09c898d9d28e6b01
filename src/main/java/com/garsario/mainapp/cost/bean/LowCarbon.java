/*
 * Holds four string values supplied together at construction, each readable and replaceable
 * through its own getter and setter; nothing is checked or converted, so nulls and any text pass
 * through as given.
 */
package com.garsario.mainapp.cost.bean;

public class LowCarbon {
    private String Name;
    private String Pinwei;
    private String Bili;
    private String Jiage;

    /**
     * Arguments are stored by position, so swapping them at a call site silently puts values in
     * the wrong fields.
     */
    public LowCarbon(String name, String pinwei, String bili, String jiage) {
        Name = name;
        Pinwei = pinwei;
        Bili = bili;
        Jiage = jiage;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPinwei() {
        return Pinwei;
    }

    public void setPinwei(String pinwei) {
        Pinwei = pinwei;
    }

    public String getBili() {
        return Bili;
    }

    public void setBili(String bili) {
        Bili = bili;
    }

    public String getJiage() {
        return Jiage;
    }

    public void setJiage(String jiage) {
        Jiage = jiage;
    }
}
