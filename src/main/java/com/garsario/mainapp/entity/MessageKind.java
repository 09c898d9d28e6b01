/*
 * Parses the MessageCategory reply with Gson. retCode and errorMsg come from FeolApiNewBase,
 * categoryList comes from its own key, and each entry is filled with MessageCategoryInfoBean's
 * fields.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The MessageCategory reply as the message screens read it: the same reply as
 * MessageCategoryInfo, with each category an entry of the same keys.
 */
public class MessageKind extends FeolApiNewBase {
    private List<CategoryListBean> categoryList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MessageKind fromJson(String json) {
        // This is kept only when parsing throws. Its retCode is then 0, which reads as success, so
        // callers should also check that categoryList is not null.
        MessageKind bean = new MessageKind();
        try {
            bean = new Gson().fromJson(json, MessageKind.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean extends MessageCategoryInfoBean {
    }
}
