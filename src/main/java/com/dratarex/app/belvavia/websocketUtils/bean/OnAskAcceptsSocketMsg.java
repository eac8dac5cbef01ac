/*
 * An incoming message with method METHOD_ON_ASK_ACCEPTS that stores the given array of message ids
 * as passed.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnAskAcceptsSocketMsg extends ReceiverSocketMsg {

    public int[] msgIds;

    public OnAskAcceptsSocketMsg(int[] msgIds) {
        super(METHOD_ON_ASK_ACCEPTS);
        this.msgIds = msgIds;
    }
}
