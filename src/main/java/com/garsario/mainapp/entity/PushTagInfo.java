/*
 * Adds a list of PushTagBean elements under the key tagList to whatever FeolApiNewBase declares.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class PushTagInfo extends FeolApiNewBase {
    private List<PushTagBean> tagList;

    public List<PushTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<PushTagBean> tagList) {
        this.tagList = tagList;
    }
}
