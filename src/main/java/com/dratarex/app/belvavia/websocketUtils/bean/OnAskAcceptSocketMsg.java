/*
 * An incoming message with method METHOD_ON_ASK_ACCEPT that carries a single public message id.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnAskAcceptSocketMsg extends ReceiverSocketMsg {

    public int msgId;

    public OnAskAcceptSocketMsg(int msgId) {
        super(METHOD_ON_ASK_ACCEPT);
        this.msgId = msgId;
    }
}
