/*
 * Holds a meeting service tile's icon resource id and label, both fixed at construction.
 */
package com.garsario.mainapp.entity;

/**
 * One service tile of a meeting: its icon resource and name.
 */
public class MeetingOpen {
    private int img;
    private String name;

    public MeetingOpen(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
