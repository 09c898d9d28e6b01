/*
 * Parses one page of favourite articles with Gson into FavListBean entries. While the user edits
 * the list, the screen flips each entry's isTrue mark through setTrue.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of my favourite articles (ArticleFavorite LIST).
 */
public class CollectionArticle {
    private List<FavListBean> favList;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static CollectionArticle fromJson(String json) {
        // This fallback is returned only when Gson throws, and its favList is then null.
        CollectionArticle bean = new CollectionArticle();
        try {
            bean = new Gson().fromJson(json, CollectionArticle.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<FavListBean> getFavList() {
        return favList;
    }

    /**
     * A favourite article; isTrue marks it chosen in edit mode and is not sent by the server.
     */
    public static class FavListBean {
        private int articleId;
        private String articleTitle;
        private String favoriteDate;
        /**
         * Stays false after parsing unless the JSON holds an isTrue key; setTrue is the only other
         * writer.
         */
        private boolean isTrue;

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getFavoriteDate() {
            return favoriteDate;
        }

        public boolean isTrue() {
            return isTrue;
        }

        public void setTrue(boolean isTrue) {
            this.isTrue = isTrue;
        }
    }
}
