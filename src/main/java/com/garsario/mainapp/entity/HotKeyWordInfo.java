/*
 * Pairs the hot keyword strings with the inherited errCode and errMsg; the list stays null until
 * setKeywordList is called.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * The HotKeyword reply: the hot search words. FeolApi fills it by hand from the JSON.
 */
public class HotKeyWordInfo extends FeolApiBase {
    private List<String> keywordList;

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
