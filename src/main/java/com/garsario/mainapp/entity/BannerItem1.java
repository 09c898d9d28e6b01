/*
 * Holds a drawable resource id for a banner and passes null up to BannerItem where a path would
 * go.
 */
package com.garsario.mainapp.entity;

/**
 * A banner entry shown from a drawable resource instead of a path, with its indicator text.
 */
public class BannerItem1 extends BannerItem {
    private int img;

    public BannerItem1(int img, String indicatorText) {
        super(null, indicatorText);
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
