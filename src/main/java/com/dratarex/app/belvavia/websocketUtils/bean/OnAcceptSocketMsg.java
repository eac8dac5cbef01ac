/*
 * An incoming message with method METHOD_ON_ACCEPT that carries one package-private message id.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnAcceptSocketMsg extends ReceiverSocketMsg {

    int msgId;

    public OnAcceptSocketMsg(int msgId) {
        super(METHOD_ON_ACCEPT);
        this.msgId = msgId;
    }
}
