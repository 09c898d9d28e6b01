/*
 * Holds one page of an article listing: the page's count figures and the list of HomePageNewsInfo
 * items, extending FeolApiBase.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class HomePageNews extends FeolApiBase {


    /**
     * All four counts are strings, so paging arithmetic needs a parse first. A non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String articleCount;
    private String articlePageCount;
    private String articlePageSize;
    private String articleTotalCount;

    private List<HomePageNewsInfo> articleList;


    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getArticlePageCount() {
        return articlePageCount;
    }

    public void setArticlePageCount(String articlePageCount) {
        this.articlePageCount = articlePageCount;
    }

    public String getArticlePageSize() {
        return articlePageSize;
    }

    public void setArticlePageSize(String articlePageSize) {
        this.articlePageSize = articlePageSize;
    }

    public String getArticleTotalCount() {
        return articleTotalCount;
    }

    public void setArticleTotalCount(String articleTotalCount) {
        this.articleTotalCount = articleTotalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * object. It is null until set.
     */
    public List<HomePageNewsInfo> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<HomePageNewsInfo> articleList) {
        this.articleList = articleList;
    }

}
