/*
 * Adds the article's comment list to the error pair inherited from FeolApiBase; the list stays
 * null until it is set or parsed.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * The data object of the listcomment reply: the article's comments. FeolApi sets errCode and
 * errMsg from the outer reply.
 */
public class CommentList extends FeolApiBase {
    private List<CommentInfo> commentList;

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }
}
