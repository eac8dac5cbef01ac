/*
 * An outgoing message with method METHOD_ASK_SEND; the superclass sets the direction D to 0.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

import java.util.ArrayList;
import java.util.List;

public class AskSendSenderMsg extends SenderSocketMsg {

    public AskSendSenderMsg(String msgTag,
                            int answerId,
                            int askId,
                            int askType,
                            int doctorId,
                            String text) {
        super(METHOD_ASK_SEND);
        // Each argument goes into the parameter list A in a fixed order (msgTag, answerId, askId,
        // askType, doctorId, text); its position is the only thing that labels it.
        List objectList = new ArrayList();
        objectList.add(msgTag);
        objectList.add(answerId);
        objectList.add(askId);
        objectList.add(askType);
        objectList.add(doctorId);
        objectList.add(text);
        setA(objectList);
    }
}
