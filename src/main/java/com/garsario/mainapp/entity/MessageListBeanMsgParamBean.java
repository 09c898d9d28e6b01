/*
 * Keeps articleid as a String with only getters, so a caller that needs a number has to parse it.
 */
package com.garsario.mainapp.entity;

/**
 * The MsgParam object of a message: the article it links to and its poster image.
 */
public class MessageListBeanMsgParamBean {
    private String articleid;
    private String msgPostImage;

    public String getArticleid() {
        return articleid;
    }

    public String getMsgPostImage() {
        return msgPostImage;
    }
}
