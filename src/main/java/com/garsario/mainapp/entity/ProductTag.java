/*
 * Parses the product tab reply with Gson into two channel lists, followed products in tagList and
 * unfollowed ones in unfollowTagList. Both lists use one bean type, and each channel has a name
 * and tags carrying FollowProduct's tag fields.
 */
package com.garsario.mainapp.entity;

import com.garsario.mainapp.index.enty.FollowProduct;
import com.google.gson.Gson;

import java.util.List;

/**
 * The followed and unfollowed products by channel, as the older product tab reads them. A tag has
 * the same keys as a FollowProduct tag.
 */
public class ProductTag {
    /**
     * Both lists use UnfollowTagListBean, so only the JSON key tells followed products from
     * unfollowed ones.
     */
    private List<UnfollowTagListBean> tagList;
    private List<UnfollowTagListBean> unfollowTagList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static ProductTag fromJson(String json) {
        // This fallback is kept only when parsing throws, and both of its lists are then null.
        ProductTag bean = new ProductTag();
        try {
            bean = new Gson().fromJson(json, ProductTag.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<UnfollowTagListBean> getTagList() {
        return tagList;
    }

    public List<UnfollowTagListBean> getUnfollowTagList() {
        return unfollowTagList;
    }

    public static class UnfollowTagListBean {
        private String channelName;
        private List<TagsBeanX> tags;

        public String getChannelName() {
            return channelName;
        }

        public List<TagsBeanX> getTags() {
            return tags;
        }

        public static class TagsBeanX extends FollowProduct.TagListBean {
        }
    }
}
