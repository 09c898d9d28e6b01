/*
 * Holds a single article's full record on top of FeolApiBase: id, title with bold and colour
 * fields, summary, publish date, channel label, member grade, head image, content in two forms,
 * editor, series label and code, URL, type and link. Unlike ArticlCotent.DataBean, no field here
 * has an initial value, so every String starts null and every int 0 until a setter or deserializer
 * fills it.
 */
package com.garsario.mainapp.entity;

public class ArticleDetInfo extends FeolApiBase{

    /**
     * ArticlCotent.DataBean carries no id, so a record filled only from that class's fields keeps
     * articleId at 0.
     */
    private int articleId;
    private String articleTitle;
    /**
     * The bold flag is an int, matching ArticleSimInfo and ArticlCotent.DataBean, so it copies
     * between the three types without conversion.
     */
    private int articleTitleIsBold;
    private String articleTitleForColor;
    private String articleSummary;
    private String articlePublishDate;
    private String articleChannelLabel;
    private int minMemberGrade;
    private String articleHeadImageUrl;
    private String articleContent;
    private String articleContentUi;
    /**
     * This is a String, whereas ArticlCotent.DataBean declares articleEditor as an int, so moving
     * the value between them needs a conversion. For example, String.valueOf(7) gives "7" and
     * Integer.parseInt("7") gives 7, while parseInt throws on non-numeric text.
     */
    private String articleEditor;
    private String articleSeriesLabel;
    private String articleSeriesCode;
    private String articleUrl;
    /**
     * type and linkUrl have no default, so a record whose source lacks them returns null from
     * getType() and getLinkUrl(), unlike DataBean, which returns "" for both.
     */
    private String type;
    private String linkUrl;

    public String getArticleSeriesCode() {
        return articleSeriesCode;
    }

    public void setArticleSeriesCode(String articleSeriesCode) {
        this.articleSeriesCode = articleSeriesCode;
    }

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

    public String getArticleEditor() {
        return articleEditor;
    }

    public void setArticleEditor(String articleEditor) {
        this.articleEditor = articleEditor;
    }

    public String getArticleSeriesLabel() {
        return articleSeriesLabel;
    }

    public void setArticleSeriesLabel(String articleSeriesLabel) {
        this.articleSeriesLabel = articleSeriesLabel;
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
