/*
 * Gson maps a reply's pointList array onto PointListBean. That class adds nothing, so each point
 * has exactly PointInfo's fields.
 */
package com.garsario.mainapp.index.enty;

import com.garsario.mainapp.entity.PointInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * The pointlist reply of an index: its points, each a date label and a value like PointInfo.
 */
public class IndexPoint {
    private List<PointListBean> pointList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static IndexPoint fromJson(String json) {
        // After a parse failure this empty instance is returned, and its getPointList gives null.
        IndexPoint bean = new IndexPoint();
        try {
            bean = new Gson().fromJson(json, IndexPoint.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public static class PointListBean extends PointInfo {
    }
}
