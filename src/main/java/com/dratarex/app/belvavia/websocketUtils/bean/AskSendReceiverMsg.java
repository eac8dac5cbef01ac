/*
 * An incoming message with method METHOD_ASK_SEND that carries msgTag and returnMsgId as public
 * fields.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

import java.io.Serializable;

public class AskSendReceiverMsg extends ReceiverSocketMsg implements Serializable {

    public String msgTag;
    public int returnMsgId;

    public AskSendReceiverMsg(String msgTag, int returnMsgId) {
        super(METHOD_ASK_SEND);
        this.msgTag = msgTag;
        this.returnMsgId = returnMsgId;
    }
}
