/*
 * Wraps one AdvisoryChatBean in a public field set by the constructor.
 */
package com.dratarex.app.belvavia.bean;

public class ReSendMsg {
    public AdvisoryChatBean chatBean;

    public ReSendMsg(AdvisoryChatBean chatBean) {
        this.chatBean = chatBean;
    }
}
