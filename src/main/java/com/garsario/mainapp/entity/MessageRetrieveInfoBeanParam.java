/*
 * Wraps one MessageRetrieveInfoBeanParamBean under MsgParam; it stays null until setMsgParam is
 * called.
 */
package com.garsario.mainapp.entity;

public class MessageRetrieveInfoBeanParam {
    public MessageRetrieveInfoBeanParamBean getMsgParam() {
        return MsgParam;
    }

    public void setMsgParam(MessageRetrieveInfoBeanParamBean msgParam) {
        MsgParam = msgParam;
    }

    private MessageRetrieveInfoBeanParamBean MsgParam;
}
