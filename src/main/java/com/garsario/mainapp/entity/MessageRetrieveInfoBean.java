/*
 * Carries the full record of one retrieved message. It has the same fields as MessageListBean
 * except isSelect, and its ExtraMsg is typed as MessageRetrieveInfoBeanParam instead. The two
 * classes share no code, so a field added to one is not added to the other.
 */
package com.garsario.mainapp.entity;

/**
 * @describe：消息实体list bean
 */

public class MessageRetrieveInfoBean {
    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    private String MsgId;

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
     * Kept as the raw string given; nothing here parses or validates it.
     */
    private String MsgSendTime;

    public int getFromMemberId() {
        return FromMemberId;
    }

    public void setFromMemberId(int fromMemberId) {
        this.FromMemberId = fromMemberId;
    }

    /**
     * FromMemberId and ToMemberId read 0 until set, and no range check is made on either.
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
     * Defaults to false, so an unset message reads as already read.
     */
    private boolean MsgIsUnRead;

    public boolean isMsgIsImportant() {
        return MsgIsImportant;
    }

    public void setMsgIsImportant(boolean msgIsImportant) {
        MsgIsImportant = msgIsImportant;
    }

    /**
     * Defaults to false when never set.
     */
    private boolean MsgIsImportant;

    public MessageRetrieveInfoBeanParam getExtraMsg() {
        return ExtraMsg;
    }

    public void setExtraMsg(MessageRetrieveInfoBeanParam extraMsg) {
        ExtraMsg = extraMsg;
    }

    /**
     * Null until set, so getExtraMsg must be checked before reading its MsgParam.
     */
    private MessageRetrieveInfoBeanParam ExtraMsg;
}
