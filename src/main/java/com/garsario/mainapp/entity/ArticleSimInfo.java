/*
 * Holds a short article summary: id, title with a bold flag and colour string, summary, publish
 * date, channel label and member grade, with getters, setters and a toString that prints every
 * field. It is the element type of ArticleList's list. It implements Serializable, and all its
 * fields are int or String, so an instance can be written with Java serialization as it stands.
 */
package com.garsario.mainapp.entity;

import java.io.Serializable;

/*
文章简要数据类
 */
public class ArticleSimInfo implements Serializable{
    private int articleId;
    private String articleTitle;
    /**
     * The two int fields carry an explicit 0 default, the same value Java gives them anyway. The
     * String fields have no default and start null.
     */
    private int articleTitleIsBold = 0;
    private String articleTitleForColor;
    private String articleSummary;
    private String articlePublishDate;
    private String articleChannelLabel;
    private int minMemberGrade = 0;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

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

    public int getMinMemberGrade() {
        return minMemberGrade;
    }

    public void setMinMemberGrade(int minMemberGrade) {
        this.minMemberGrade = minMemberGrade;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes and ints bare, so a null title prints as
        // articleTitle='null', e.g. ArticleSimInfo{articleId=5, articleTitle='null', ...}.
        return "ArticleSimInfo{" +
                "articleId=" + articleId +
                ", articleTitle='" + articleTitle + '\'' +
                ", articleTitleIsBold=" + articleTitleIsBold +
                ", articleTitleForColor='" + articleTitleForColor + '\'' +
                ", articleSummary='" + articleSummary + '\'' +
                ", articlePublishDate='" + articlePublishDate + '\'' +
                ", articleChannelLabel='" + articleChannelLabel + '\'' +
                ", minMemberGrade=" + minMemberGrade +
                '}';
    }
}
