/*
 * Wraps an article list response on top of FeolApiBase. It holds paging counters, a list of
 * ArticleSimInfo summaries, and a nested ArticleAdList that carries its own counters and
 * Main_Imagelist items.
 */
package com.garsario.mainapp.entity;

import java.util.List;

public class ArticleList extends FeolApiBase{
    /**
     * These counters are set independently of articleList, so none of them is guaranteed to equal
     * the list's size.
     */
    private int articleTotalCount;
    private int articleCount;
    private int articlePageCount;
    private int articlePageSize;
    /**
     * The nested ArticleAdList keeps its own counters, so its articleTotalCount can differ from
     * the outer one; nothing here keeps them in sync, and the field is null until set.
     */
    private ArticleAdList articleAdList;
    private List<ArticleSimInfo> articleList;

    public ArticleAdList getArticleAdList() {
        return articleAdList;
    }

    public void setArticleAdList(ArticleAdList articleAdList) {
        this.articleAdList = articleAdList;
    }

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

    public List<ArticleSimInfo> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleSimInfo> articleList) {
        this.articleList = articleList;
    }

}
