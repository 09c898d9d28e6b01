/*
 * Represents one message in a list: id, category, send time, sender and receiver member ids, type,
 * title, content, unread and important flags, and an ExtraMsg wrapper around a
 * MessageListBeanMsgParamBean. Every field is reached only through plain accessors with no checks,
 * and isSelect is the only field given an explicit initial value.
 */
package com.garsario.mainapp.entity;

/**
 * @describe：消息实体list bean
 */

public class MessageListBean {
    private String MsgId;

    /**
     * Starts false; within this class only setSelect changes it, and the getter may share the
     * field's name because Java keeps methods and fields in separate namespaces.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public String getMsgCategory() {
        return MsgCategory;
    }

    public void setMsgCategory(String msgCategory) {
        MsgCategory = msgCategory;
    }

    private String MsgCategory;

    public String getMsgSendTime() {
        return MsgSendTime;
    }

    public void setMsgSendTime(String msgSendTime) {
        MsgSendTime = msgSendTime;
    }

    /**
     * Kept as the raw string given; nothing here parses it or orders messages by it.
     */
    private String MsgSendTime;

    public int getFromMemberId() {
        return FromMemberId;
    }

    public void setFromMemberId(int fromMemberId) {
        this.FromMemberId = fromMemberId;
    }

    /**
     * FromMemberId and ToMemberId are ints that read 0 until set.
     */
    private int FromMemberId;

    public int getToMemberId() {
        return ToMemberId;
    }

    public void setToMemberId(int toMemberId) {
        this.ToMemberId = toMemberId;
    }

    private int ToMemberId;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    private String MsgType;

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    private String MsgTitle;

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    private String MsgContent;

    public boolean isMsgIsUnRead() {
        return MsgIsUnRead;
    }

    public void setMsgIsUnRead(boolean msgIsUnRead) {
        MsgIsUnRead = msgIsUnRead;
    }

    /**
     * Defaults to false, so a message whose flag was never set reads as already read.
     */
    private boolean MsgIsUnRead;

    public boolean isMsgIsImportant() {
        return MsgIsImportant;
    }

    public void setMsgIsImportant(boolean msgIsImportant) {
        MsgIsImportant = msgIsImportant;
    }

    private boolean MsgIsImportant;

    public MessageListBeanMsgParam getExtraMsg() {
        return ExtraMsg;
    }

    public void setExtraMsg(MessageListBeanMsgParam extraMsg) {
        ExtraMsg = extraMsg;
    }

    /**
     * Null until set, so callers must check getExtraMsg before calling getMsgParam on it.
     */
    private MessageListBeanMsgParam ExtraMsg;
}
