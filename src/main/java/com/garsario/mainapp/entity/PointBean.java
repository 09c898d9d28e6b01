/*
 * Holds the pointList entries, one PointInfo per chart point; only parsing into the field can fill
 * it.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * The product point list reply of FeolApi.getProductPointList.
 */
public class PointBean {
    private List<PointInfo> pointList;

    public List<PointInfo> getPointList() {
        return pointList;
    }
}
