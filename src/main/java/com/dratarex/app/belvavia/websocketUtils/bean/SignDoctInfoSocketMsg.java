/*
 * An incoming message with method METHOD_SIGN_DOCT_INFO; it sets M directly after the no-argument
 * superclass constructor and stores a doctor id.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

public class SignDoctInfoSocketMsg extends ReceiverSocketMsg {

    public int doctId;

    public SignDoctInfoSocketMsg(int doctId) {
        M = METHOD_SIGN_DOCT_INFO;
        this.doctId = doctId;
    }
}
