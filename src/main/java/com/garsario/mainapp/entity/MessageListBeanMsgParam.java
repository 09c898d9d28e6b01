/*
 * Wraps a single MessageListBeanMsgParamBean under MsgParam, adding one level of nesting beneath
 * ExtraMsg in MessageListBean.
 */
package com.garsario.mainapp.entity;

/**
 * @describe：消息实体list bean
 */

public class MessageListBeanMsgParam {
    public MessageListBeanMsgParamBean getMsgParam() {
        return MsgParam;
    }

    public void setMsgParam(MessageListBeanMsgParamBean msgParam) {
        MsgParam = msgParam;
    }

    private MessageListBeanMsgParamBean MsgParam;
}
