/*
 * Gson fills tagList from a JSON reply through fromJson. Each TagListBean carries the tag's code,
 * name, sort, channel and a selection flag, and only setIsselect changes that flag after parsing.
 * getTagList hands out the parsed list itself, not a copy.
 */
package com.garsario.mainapp.index.enty;

import com.google.gson.Gson;

import java.util.List;

/**
 * The Tag.ashx tagList reply: the products (tags) this device follows, in their sort order.
 */
public class FollowProduct {
    private List<TagListBean> tagList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static FollowProduct fromJson(String json) {
        // This empty instance survives only when Gson throws, and its tagList is null, so callers
        // must null-check getTagList as well as the result.
        FollowProduct bean = new FollowProduct();
        try {
            bean = new Gson().fromJson(json, FollowProduct.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    /**
     * One followed tag; isselect marks the one picked in the hub's strip.
     */
    public static class TagListBean {
        private String tagCode;
        private String tagName;
        private int tagSort;
        private String channelCode;
        /**
         * Gson fills this from the JSON key isselect, matched by field name. A reply without that
         * key leaves it false.
         */
        private boolean isselect;

        public TagListBean() {
        }

        /**
         * Builds a tag directly, with its selection state, without going through Gson.
         */
        public TagListBean(String tagCode, String tagName, int tagSort, String channelCode, boolean isselect) {
            this.tagCode = tagCode;
            this.tagName = tagName;
            this.tagSort = tagSort;
            this.channelCode = channelCode;
            this.isselect = isselect;
        }

        public String getTagCode() {
            return tagCode;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
