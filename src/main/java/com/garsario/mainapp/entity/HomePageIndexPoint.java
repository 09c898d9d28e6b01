/*
 * Carries the pointlist entries with no setter, so only parsing into the field itself can fill it.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * The index point reply of FeolApi.getIndex: one point per index.
 */
public class HomePageIndexPoint {
    private List<HomePageIndexPointBean> pointlist;

    public List<HomePageIndexPointBean> getPointlist() {
        return pointlist;
    }
}
