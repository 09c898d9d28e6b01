/*
 * Adds a list of MessageCategoryInfoBean categories to the members inherited from FeolApiNewBase;
 * categoryList stays null until set.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * @describe：消息实体
 */

public class MessageCategoryInfo extends FeolApiNewBase {

    public List<MessageCategoryInfoBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MessageCategoryInfoBean> categoryList) {
        this.categoryList = categoryList;
    }

    private List<MessageCategoryInfoBean> categoryList;
}
