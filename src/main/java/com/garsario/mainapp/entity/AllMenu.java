/*
 * Holds a menu payload on top of FeolApiBase: a version string, plus a bottom and a top list of
 * FatherChannel entries, each list paired with its own int count.
 */
package com.garsario.mainapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance also writes both lists and
 * every element in them, so those objects must be serializable as well.
 */
public class AllMenu extends FeolApiBase implements Serializable {
    private String menuVersion;
    /**
     * Each count is a plain field set on its own, and no setter keeps bottomMenuCount equal to
     * bottomMenu.size(), so a reader should not assume the two match.
     */
    private int bottomMenuCount;
    private List<FatherChannel> bottomMenu;
    private int topMenuCount;
    private List<FatherChannel> topMenu;

    public String getMenuVersion() {
        return menuVersion;
    }

    public void setMenuVersion(String menuVersion) {
        this.menuVersion = menuVersion;
    }

    public int getBottomMenuCount() {
        return bottomMenuCount;
    }

    public void setBottomMenuCount(int bottomMenuCount) {
        this.bottomMenuCount = bottomMenuCount;
    }

    public List<FatherChannel> getBottomMenu() {
        return bottomMenu;
    }

    public void setBottomMenu(List<FatherChannel> bottomMenu) {
        this.bottomMenu = bottomMenu;
    }


    public int getTopMenuCount() {
        return topMenuCount;
    }

    public void setTopMenuCount(int topMenuCount) {
        this.topMenuCount = topMenuCount;
    }

    public List<FatherChannel> getTopMenu() {
        return topMenu;
    }

    public void setTopMenu(List<FatherChannel> topMenu) {
        this.topMenu = topMenu;
    }
}
