/*
 * Gives the socket messages a common shape: a method name M, an untyped parameter list A and a
 * direction D, with plain getters and setters. It also holds the method-name strings that
 * subclasses pass in as M. In the subclasses shown, the sender message fills A by position, while
 * the receiver messages keep typed fields of their own.
 */
package com.dratarex.app.belvavia.websocketUtils.bean;

import java.io.Serializable;
import java.util.List;

public class SocketMsg implements Serializable {
    /**
     * Method names for connection lifecycle events and for sending.
     */
    public final static String METHOD_ON_CLOSED = "onClosed";
    public final static String METHOD_ON_OPEN = "onOpen";
    public final static String METHOD_ON_FAILURE = "onFailure";
    public final static String METHOD_SEND = "send";

    public final static String METHOD_ON_RECEIVE = "onReceive";
    public final static String METHOD_ON_RECEIVE_SYS = "onReceiveSys";

    /**
     * Most names come in pairs, a plain one and an on-prefixed one, such as Accept and onAccept.
     * The receiver classes here use the on-prefixed names, and AskSend is used for both
     * directions.
     */
    public final static String METHOD_ACCEPT = "Accept";
    public final static String METHOD_ON_ACCEPT = "onAccept";
    public final static String METHOD_ACCEPTS = "Accepts";
    public final static String METHOD_ON_ACCEPTS = "onAccepts";
    public final static String METHOD_ARRIVE = "Arrive";
    public final static String METHOD_ON_ARRIVE = "onArrive";

    public final static String METHOD_ASK_ACCEPT = "AskAccept";
    public final static String METHOD_ON_ASK_ACCEPT = "onAskAccept";
    public final static String METHOD_ASK_ACCEPTS = "AskAccepts";
    public final static String METHOD_ON_ASK_ACCEPTS = "onAskAccepts";
    public final static String METHOD_ASK_ARRIVE = "AskArrive";
    public final static String METHOD_ON_ASK_ARRIVE = "onAskArrive";
    public final static String METHOD_ASK_SEND = "AskSend";
    public final static String METHOD_ON_ASK_RECEIVE = "onAskReceive";

    public final static String METHOD_ON_APPLY_REFERRAL = "onApplyReferral";
    public final static String METHOD_ON_BLOOD_ALARM = "onBloodAlarm";//血压告警
    public final static String METHOD_ON_REMOTE = "onRemote";
    public final static String METHOD_ON_APPLY_FRIEND = "onApplyFriend";
    public final static String METHOD_APPLY_FRIEND = "ApplyFriend";

    public final static String METHOD_ADD_VISIT = "onAddVisit";
    public final static String METHOD_ON_SIGN_OK = "onSignOk";//签约成功回调

    public final static String METHOD_ON_APPLY_CONSULTATION = "onApplyConsultation";
    public final static String METHOD_ON_APPLY_TALK = "onApplyTalk";
    public final static String METHOD_ON_APPLY_TALK_CANCEL = "onApplyTalkCancel";
    public final static String METHOD_SIGN_DOCT_INFO = "onSignDoctInfo";//签约医生信息

    /**
     * Values for D; SenderSocketMsg sets 0, the value of DIRECTION_TO_DOCTOR.
     */
    public final static int DIRECTION_TO_DOCTOR = 0;
    public final static int DIRECTION_TO_PATIENT = 1;

    protected String M;//方法
    /**
     * A is a raw List, so its elements are untyped and their meaning comes only from their
     * position, as AskSendSenderMsg fills it.
     */
    protected List A;//参数
    protected int D;//方向

    /**
     * Leaves M and A null and D at 0, so a subclass that uses this constructor must set M itself,
     * as SignDoctInfoSocketMsg does.
     */
    public SocketMsg() {
    }

    public SocketMsg(String s) {
        M = s;
    }

    public List getA() {
        return A;
    }

    public int getD() {
        return D;
    }

    public String getM() {
        return M;
    }

    public void setA(List list) {
        A = list;
    }

    public void setD(int i) {
        D = i;
    }

    public void setM(String s) {
        M = s;
    }


}
