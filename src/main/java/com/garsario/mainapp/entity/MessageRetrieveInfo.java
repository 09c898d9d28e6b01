/*
 * Adds one retrieved message, a MessageRetrieveInfoBean held in message, to the members inherited
 * from FeolApiNewBase.
 */
package com.garsario.mainapp.entity;

/**
 * @describe：消息实体
 */

public class MessageRetrieveInfo extends FeolApiNewBase {

    public MessageRetrieveInfoBean getMessage() {
        return message;
    }

    public void setMessage(MessageRetrieveInfoBean message) {
        this.message = message;
    }

    private MessageRetrieveInfoBean message;
}
