/*
 * Holds one article entry of a news listing, with its id, title, summary, publish date and channel
 * label all as strings. It also keeps title display hints and a minimum member grade. The
 * accessors only read and write the fields.
 */
package com.garsario.mainapp.entity;

public class HomePageNewsInfo {
    private String articleChannelLabel;
    private String articleId;
    /**
     * The publish date is kept as text. Sorting by it compares strings, which matches date order
     * only when every value uses one fixed format.
     */
    private String articlePublishDate;
    private String articleSummary;
    private String articleTitle;
    private String articleTitleForColor;
    /**
     * The grade is kept as a string here, while LoginUserInfo.DataBean stores memberGrade as an
     * int, so comparing the two needs a conversion.
     */
    private String minMemberGrade;
    /**
     * The bold flag is a string, not a boolean, so callers must compare its text.
     */
    private String articleTitleIsBold;

    public String getArticleChannelLabel() {
        return articleChannelLabel;
    }

    public void setArticleChannelLabel(String articleChannelLabel) {
        this.articleChannelLabel = articleChannelLabel;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticlePublishDate() {
        return articlePublishDate;
    }

    public void setArticlePublishDate(String articlePublishDate) {
        this.articlePublishDate = articlePublishDate;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleTitleForColor() {
        return articleTitleForColor;
    }

    public void setArticleTitleForColor(String articleTitleForColor) {
        this.articleTitleForColor = articleTitleForColor;
    }

    public String getArticleTitleIsBold() {
        return articleTitleIsBold;
    }

    public void setArticleTitleIsBold(String articleTitleIsBold) {
        this.articleTitleIsBold = articleTitleIsBold;
    }

    public String getMinMemberGrade() {
        return minMemberGrade;
    }

    public void setMinMemberGrade(String minMemberGrade) {
        this.minMemberGrade = minMemberGrade;
    }

}
