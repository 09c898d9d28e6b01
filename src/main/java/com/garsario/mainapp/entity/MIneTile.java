/*
 * Holds one Mine tile's label, icon resource id and badge flag; all three are fixed at
 * construction because the class has no setters.
 */
package com.garsario.mainapp.entity;

/**
 * One tile of the Mine screen: its name, icon resource and whether it shows its badge.
 */
public class MIneTile {
    private String name;
    private int img;
    private boolean show;

    public MIneTile(String name, int img, boolean show) {
        this.name = name;
        this.img = img;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public boolean isShow() {
        return show;
    }
}
