/*
 * Wraps one list of ArticleImgInfo items. headImageList stays null until set, and the getter
 * returns that same list, not a copy.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class Main_Imagelist {

    private List<ArticleImgInfo> headImageList = null;

    public void setHeadImageList(List<ArticleImgInfo> headImageList) {
        this.headImageList = headImageList;
    }

    public List<ArticleImgInfo> getHeadImageList() {
        return headImageList;
    }

}
