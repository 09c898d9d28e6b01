package com.garsario.mainapp.entity;

/**
 * The MsgParam object of a retrieved message: the same keys as a listed message's MsgParam.
 */
public class MessageRetrieveInfoBeanParamBean extends MessageListBeanMsgParamBean {
}
