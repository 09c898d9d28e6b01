/*
 * Carries one comment's poster id, nickname and head image, its post date, a numeric property, a
 * media URL and the text, as plain fields with accessors and no logic. The block comment lists the
 * payload keys these fields mirror. Each key starts with a capital letter while its field starts
 * lower-case, and this class holds no mapping between the two spellings.
 */
package com.garsario.mainapp.entity;

public class CommentInfo {

     /*"CommentPostUserId": 0,
             "CommentPostUserNickName": "string",
             "CommentPostUserHeadImg": "string",
             "CommentPostDate": "string",
             "CommentProperty": 0,
             "CommentMediaUrl": "string",
             "CommentText": "string"
              */

    private int commentPostUserId;

    private String commentPostUserNickName;

    private String commentPostUserHeadImg;

    private String commentPostDate;

    /**
     * commentProperty and commentPostUserId are primitive ints that read 0 until set, and the post
     * date above stays an unparsed string.
     */
    private int commentProperty;

    /**
     * The media URL and the text are separate fields, and nothing here requires either to be
     * present. Both read null when unset, so display code must handle each one missing.
     */
    private String commentMediaUrl;

    private String commentText;

    public int getCommentPostUserId() {
        return commentPostUserId;
    }

    public void setCommentPostUserId(int commentPostUserId) {
        this.commentPostUserId = commentPostUserId;
    }

    public String getCommentPostUserNickName() {
        return commentPostUserNickName;
    }

    public void setCommentPostUserNickName(String commentPostUserNickName) {
        this.commentPostUserNickName = commentPostUserNickName;
    }

    public String getCommentPostUserHeadImg() {
        return commentPostUserHeadImg;
    }

    public void setCommentPostUserHeadImg(String commentPostUserHeadImg) {
        this.commentPostUserHeadImg = commentPostUserHeadImg;
    }

    public String getCommentPostDate() {
        return commentPostDate;
    }

    public void setCommentPostDate(String commentPostDate) {
        this.commentPostDate = commentPostDate;
    }

    public int getCommentProperty() {
        return commentProperty;
    }

    public void setCommentProperty(int commentProperty) {
        this.commentProperty = commentProperty;
    }

    public String getCommentMediaUrl() {
        return commentMediaUrl;
    }

    public void setCommentMediaUrl(String commentMediaUrl) {
        this.commentMediaUrl = commentMediaUrl;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
