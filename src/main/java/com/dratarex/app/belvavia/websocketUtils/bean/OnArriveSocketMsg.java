/*
 * An incoming message with method METHOD_ON_ARRIVE that carries one package-private message id.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnArriveSocketMsg extends ReceiverSocketMsg {

    int msgId;

    public OnArriveSocketMsg(int msgId) {
        super(METHOD_ON_ARRIVE);
        this.msgId = msgId;
    }
}
