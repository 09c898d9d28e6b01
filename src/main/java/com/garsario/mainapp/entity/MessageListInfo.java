/*
 * Carries one page's msgList together with the pageCount the reply reports; neither has a setter.
 */
package com.garsario.mainapp.entity;

import java.util.List;

/**
 * One page of the message list reply.
 */
public class MessageListInfo {
    private int pageCount;
    private List<MessageListBean> msgList;

    public int getPageCount() {
        return pageCount;
    }

    public List<MessageListBean> getMsgList() {
        return msgList;
    }
}
