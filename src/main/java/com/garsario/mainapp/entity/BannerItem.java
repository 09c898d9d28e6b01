/*
 * Adapts a path and an indicator text to the banner library's BannerEntry interface, so a banner
 * can read each item's path and caption through it.
 */
package com.garsario.mainapp.entity;

import com.geek.banner.loader.BannerEntry;

public class BannerItem implements BannerEntry {
    private String path;
    private String indicatorText;

    public BannerItem() {
    }

    public BannerItem(String path, String indicatorText) {
        this.path = path;
        this.indicatorText = indicatorText;
    }

    /**
     * getBannerPath and getPath return the same field, so setPath changes what both report.
     */
    @Override
    public String getBannerPath() {
        return path;
    }

    @Override
    public String getIndicatorText() {
        return indicatorText;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
    }
}
