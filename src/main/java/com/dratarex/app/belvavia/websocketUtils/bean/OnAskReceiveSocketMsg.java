/*
 * An incoming message with method METHOD_ON_ASK_RECEIVE that holds one question message in public
 * fields: the question id, the sender id, type and name, the message id, a long timestamp, the
 * message type and the text. The constructor stores its eight arguments unchanged.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class OnAskReceiveSocketMsg extends ReceiverSocketMsg {

    public int questionId;
    public int sender;
    public int senderType;
    public String senderName;
    public int messageId;
    public long timestamp;
    public int type;
    public String message;

    public OnAskReceiveSocketMsg(int questionId, int sender, int senderType, String senderName, int messageId, long timestamp, int type, String message) {
        super(METHOD_ON_ASK_RECEIVE);
        this.questionId = questionId;
        this.sender = sender;
        this.senderType = senderType;
        this.senderName = senderName;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.type = type;
        this.message = message;
    }
}
