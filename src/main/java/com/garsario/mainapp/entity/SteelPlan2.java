/*
 * Gson model of the article page that HomeFragment.getNews reads; data and articleList stay null
 * when their keys are absent, so readers check both before use.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * An article list reply: data.articleList, each entry an article of the same keys as
 * ArticleSimInfo.
 */
public class SteelPlan2 {
    private DataBean data;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static SteelPlan2 fromJson(String json) {
        // Returned only when Gson throws; a successful parse replaces it.
        SteelPlan2 bean = new SteelPlan2();
        try {
            bean = new Gson().fromJson(json, SteelPlan2.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArticleListBean> articleList;

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        /**
         * Declares nothing of its own; Gson fills the fields it inherits from ArticleSimInfo.
         */
        public static class ArticleListBean extends ArticleSimInfo {
        }
    }
}
