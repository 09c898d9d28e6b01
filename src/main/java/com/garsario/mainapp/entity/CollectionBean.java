/*
 * Stores nothing of its own and exposes the inherited isTrue mark under the name select.
 */
package com.garsario.mainapp.entity;

/**
 * A favourite article as the older CollectionListAdapter shows it; select is the edit-mode mark.
 */
public class CollectionBean extends CollectionArticle.FavListBean {

    public boolean isSelect() {
        return isTrue();
    }
}
