/*
 * Base for incoming messages; it sets only the method name and leaves the direction D at 0.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class ReceiverSocketMsg extends SocketMsg {
    public ReceiverSocketMsg() {
    }

    public ReceiverSocketMsg(String method) {
        super(method);
    }
}
