/*
 * An incoming message with method METHOD_ON_ASK_ARRIVE that carries a single public message id.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnAskArriveSocketMsg extends ReceiverSocketMsg {

    public int msgId;

    public OnAskArriveSocketMsg(int msgId) {
        super(METHOD_ON_ASK_ARRIVE);
        this.msgId = msgId;
    }
}
