/*
 * Holds one page of list results: total, count, page count and page size as ints, plus a list of
 * Main_Imagelist items.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class ArticleAdList{

    /**
     * The four counters are stored independently, and nothing in this class derives articleCount
     * from articleList.size() or checks the counters against each other, so each must be set from
     * its own source.
     */
    private int articleTotalCount;
    private int articleCount;
    private int articlePageCount;
    private int articlePageSize;
    private List<Main_Imagelist> articleList;

    public int getArticleTotalCount() {
        return articleTotalCount;
    }

    public void setArticleTotalCount(int articleTotalCount) {
        this.articleTotalCount = articleTotalCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getArticlePageCount() {
        return articlePageCount;
    }

    public void setArticlePageCount(int articlePageCount) {
        this.articlePageCount = articlePageCount;
    }

    public int getArticlePageSize() {
        return articlePageSize;
    }

    public void setArticlePageSize(int articlePageSize) {
        this.articlePageSize = articlePageSize;
    }

    public List<Main_Imagelist> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Main_Imagelist> articleList) {
        this.articleList = articleList;
    }


}
