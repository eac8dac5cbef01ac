/*
 * Base for outgoing messages; the method-name constructor also sets the direction D to 0, which is
 * DIRECTION_TO_DOCTOR.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class SenderSocketMsg extends SocketMsg {
    public SenderSocketMsg() {
    }

    public SenderSocketMsg(String method) {
        super(method);
        D = 0;
    }
}
