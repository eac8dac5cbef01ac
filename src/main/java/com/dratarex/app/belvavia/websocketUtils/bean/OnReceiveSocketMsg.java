/*
 * An incoming message with method METHOD_ON_RECEIVE that holds a message id, a numeric message
 * type and the message text in public fields.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnReceiveSocketMsg extends ReceiverSocketMsg {

    public int msgId;
    public int msgType;
    public String message;

    public OnReceiveSocketMsg(int msgId, int msgType, String message) {
        super(METHOD_ON_RECEIVE);
        this.msgId = msgId;
        this.msgType = msgType;
        this.message = message;
    }
}
