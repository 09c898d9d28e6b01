/*
 * Parses an article-detail response with Gson into error and return codes, two message strings, an
 * extra code and a nested DataBean. The DataBean holds the article itself: title and styling,
 * summary, head image, content in two forms, editor, publish date, labels, member grade, URL, type
 * and link. fromJson is the entry point, and the rest are accessors over the fields Gson fills.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

public class ArticlCotent {

    private int errCode;
    private int retCode;
    private String extraCode;
    /**
     * errMsg and errorMsg are separate fields filled from two different JSON keys, and nothing
     * here copies one into the other, so a caller looking for a message may need to check both.
     */
    private String errMsg;
    private String errorMsg;
    /**
     * Stays null when the JSON has no "data" value, so callers must null-check getData() before
     * reading the article.
     */
    private DataBean data = null;

    /**
     * A parse exception is caught, and the instance built just before is returned, with both codes
     * 0, every string null and data null. A null result from Gson replaces that instance and is
     * returned as it is.
     */
    public static ArticlCotent fromJson(String json){
        ArticlCotent adVersionList = new ArticlCotent();
        try {
            Gson gson = new Gson();
            adVersionList = gson.fromJson(json, ArticlCotent.class);
        } catch (Exception e) {
        }
        return adVersionList;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every String field starts as "" and every int as 0, so when Gson builds an instance through
     * the implicit no-argument constructor, keys absent from the JSON keep these values and
     * callers get empty text rather than null.
     */
    public static class DataBean {
        private String articleTitle ="";
        /**
         * The bold flag is an int rather than a boolean, so the JSON value must be a number.
         */
        private int articleTitleIsBold = 0;
        private String articleTitleForColor ="";
        private String articleSummary ="";
        private String articleHeadImageUrl ="";
        private String articleContent ="";
        private String articleContentUi ="";
        /**
         * articleEditor is an int here, while ArticleDetInfo stores the same-named field as a
         * String. A JSON editor value that is not a number makes Gson throw, which sends fromJson
         * down its fallback path and returns an instance with data null.
         */
        private int articleEditor = 0;
        private String articlePublishDate ="";
        private String articleChannelLabel ="";
        private String articleSeriesLabel ="";
        private String articleSeriesCode ="";
        private int minMemberGrade = 0;
        private String articleUrl ="";
        private String type = "";
        private String linkUrl = "";

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public int getArticleTitleIsBold() {
            return articleTitleIsBold;
        }

        public void setArticleTitleIsBold(int articleTitleIsBold) {
            this.articleTitleIsBold = articleTitleIsBold;
        }

        public String getArticleTitleForColor() {
            return articleTitleForColor;
        }

        public void setArticleTitleForColor(String articleTitleForColor) {
            this.articleTitleForColor = articleTitleForColor;
        }

        public String getArticleSummary() {
            return articleSummary;
        }

        public void setArticleSummary(String articleSummary) {
            this.articleSummary = articleSummary;
        }

        public String getArticleHeadImageUrl() {
            return articleHeadImageUrl;
        }

        public void setArticleHeadImageUrl(String articleHeadImageUrl) {
            this.articleHeadImageUrl = articleHeadImageUrl;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getArticleContentUi() {
            return articleContentUi;
        }

        public void setArticleContentUi(String articleContentUi) {
            this.articleContentUi = articleContentUi;
        }

        public int getArticleEditor() {
            return articleEditor;
        }

        public void setArticleEditor(int articleEditor) {
            this.articleEditor = articleEditor;
        }

        public String getArticlePublishDate() {
            return articlePublishDate;
        }

        public void setArticlePublishDate(String articlePublishDate) {
            this.articlePublishDate = articlePublishDate;
        }

        public String getArticleChannelLabel() {
            return articleChannelLabel;
        }

        public void setArticleChannelLabel(String articleChannelLabel) {
            this.articleChannelLabel = articleChannelLabel;
        }

        public String getArticleSeriesLabel() {
            return articleSeriesLabel;
        }

        public void setArticleSeriesLabel(String articleSeriesLabel) {
            this.articleSeriesLabel = articleSeriesLabel;
        }

        public String getArticleSeriesCode() {
            return articleSeriesCode;
        }

        public void setArticleSeriesCode(String articleSeriesCode) {
            this.articleSeriesCode = articleSeriesCode;
        }

        public int getMinMemberGrade() {
            return minMemberGrade;
        }

        public void setMinMemberGrade(int minMemberGrade) {
            this.minMemberGrade = minMemberGrade;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
