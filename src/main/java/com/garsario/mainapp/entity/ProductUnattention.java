/*
 * Parses the allTagList reply with Gson into channels of tags. Each tag adds a select flag to
 * FollowProduct's tag fields, so the screen can mark what this device follows without needing
 * another class.
 */
package com.garsario.mainapp.entity;

import com.garsario.mainapp.index.enty.FollowProduct;
import com.google.gson.Gson;

import java.util.List;

/**
 * The Tag.ashx allTagList reply: every product (tag) by channel. A tag has the same keys as a
 * FollowProduct tag; select marks the ones this device follows.
 */
public class ProductUnattention {
    private List<AllTagListBean> allTagList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static ProductUnattention fromJson(String json) {
        // This fallback is returned only when Gson throws, and its allTagList is then null.
        ProductUnattention bean = new ProductUnattention();
        try {
            bean = new Gson().fromJson(json, ProductUnattention.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<AllTagListBean> getAllTagList() {
        return allTagList;
    }

    public static class AllTagListBean {
        private String channelName;
        private List<TagsBean> tags;

        public String getChannelName() {
            return channelName;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean extends FollowProduct.TagListBean {
            /**
             * False after parsing unless the JSON holds a select key; setSelect changes only this
             * object.
             */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
