/*
 * Singleton bridge between socket text and EventBus. Incoming text is parsed by Gson into a
 * SocketMsg and switched on its M value; several cases post a typed event built from positions in
 * its A list, while the rest only log or do nothing, as do unknown values. Outgoing requests are
 * built as SenderSocketMsg objects and posted to EventBus, where SocketService's subscriber hands
 * them to SocketDispatcher for sending; onReceive and onAskReceive reply automatically this way.
 */
package com.dratarex.app.belvavia.websocketUtils;

import android.content.Context;
import android.util.Log;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.websocketUtils.bean.AskSendReceiverMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnArriveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskAcceptSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskAcceptsSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskArriveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnAskReceiveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.OnReceiveSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.SenderSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.SignDoctInfoSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.SocketMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SocketMsgHandler {

    private SocketMsgHandler() {
    }

    public static final SocketMsgHandler getInstance() {
        return SocketMsgHandlerHolder.INSTANCE;
    }

    private static class SocketMsgHandlerHolder {
        private static final SocketMsgHandler INSTANCE = new SocketMsgHandler();
    }

    /**
     * Posts an AskArrive request with A [receiverId, friendId] and direction DIRECTION_TO_DOCTOR;
     * it reaches the socket only through SocketService's SenderSocketMsg subscriber, since
     * EventBus matches on the runtime class.
     */
    public void sendAskArrive(int receiverId, int friendId) {
        SocketMsg socketMsg = new SenderSocketMsg();
        socketMsg.setM("AskArrive");
        List<Object> list = new ArrayList<>();
        list.add(receiverId);
        list.add(friendId);
        socketMsg.setA(list);
        socketMsg.setD(SocketMsg.DIRECTION_TO_DOCTOR);
        EventBus.getDefault().post(socketMsg);

    }

    /**
     * Same shape as sendAskArrive, with M AskAccept and A [indexId, friendId].
     */
    public void sendAskAccept(int indexId,int friendId) {
        SocketMsg socketMsg = new SenderSocketMsg();
        socketMsg.setM("AskAccept");
        List<Object> list = new ArrayList<>();
        list.add(indexId);
        list.add(friendId);
        socketMsg.setA(list);
        socketMsg.setD(SocketMsg.DIRECTION_TO_DOCTOR);
        EventBus.getDefault().post(socketMsg);
    }

    /**
     * A holds talkId followed by the whole accounts array as one element, so Gson writes a nested
     * array, e.g. talkId 7 and accounts {3,5} give [7,[3,5]].
     */
    public void sendAskAccepts(int talkId, int[] accounts) {
        SocketMsg socketMsg = new SenderSocketMsg();
        socketMsg.setM("AskAccepts");
        List<Object> list = new ArrayList<>();
        list.add(talkId);
        list.add(accounts);
        socketMsg.setA(list);
        socketMsg.setD(SocketMsg.DIRECTION_TO_DOCTOR);
        EventBus.getDefault().post(socketMsg);
    }


    /**
     * Called from SocketServiceListener.onTextMessage; each case assumes A holds the entries it
     * reads, so a shorter or null A throws out of this method.
     */
    public void handleMessage(Context context, String message) {
        Log.e("HandleSocketMsg", "handle:"+message);
        SocketMsg socketMsg = parseMessage(message);
        // A null parse result or a missing message type ends handling with nothing posted.
        if (socketMsg == null || socketMsg.getM() == null) {
            return;
        }

        LogUtils.logError("HandleSocketMsg", "M:" + socketMsg.getM() + ", A:" + socketMsg.getA());

        // Gson reads untyped JSON numbers as Double and nested arrays as Lists, so integer fields
        // are unboxed to double and then narrowed, e.g. 12.0 becomes 12.
        List<Object> A = socketMsg.getA();

        switch (socketMsg.getM()) {
            case "onRemote":
                EventBus.getDefault().post(new ReceiverSocketMsg("onRemote"));
                break;
            case "onAddVisit":
                break;
            case "onApplyFriend":
                LogUtils.logError("TAG", "onApplyFriend");
                break;
            case "onReceiveSys":
                EventBus.getDefault().post(new ReceiverSocketMsg("onReceiveSys"));
                break;
            case "onBloodAlarm":
                break;
            case "onArrive":
                EventBus.getDefault().post(new OnArriveSocketMsg((int)(double)A.get(0)));
                break;
            case "onAccept":
                LogUtils.logError("TAG", "onAccept");
                break;
            case "onAccepts":
                toIntArray((List<Double>) A.get(0));
                break;
            case "onApplyReferral":
                break;
            case "onApplyConsultation":
                break;

            case "onReceive":
                LogUtils.logError("TAG", "onReceive");
                // Expects at least seven entries: numbers at 0, 1, 3, 4 and 5, strings at 2 and 6;
                // the posted event keeps only talkId, receiverId and the text.
                int doctId = (int) (double) A.get(0);
                double consultationId = (double) A.get(1);
                String account = (String) A.get(2);
                int talkId = (int) (double) A.get(3);
                double userId = (double) A.get(4);
                int receiverId = (int) (double) A.get(5);
                String message1 = (String) A.get(6);
                EventBus.getDefault().post(new OnReceiveSocketMsg(talkId, receiverId, message1));
                // Replies by posting an Arrive message with A [doctId, talkId], which
                // SocketService then sends; doctId 9 and talkId 40 give A [9,40].
                SocketMsg socketMsg1 = new SenderSocketMsg();
                socketMsg1.setM("Arrive");
                List<Object> list = new ArrayList<>();
                list.add(doctId);
                list.add(talkId);
                socketMsg1.setA(list);
                EventBus.getDefault().post(socketMsg1);
                break;
            case "onSignOk":
                EventBus.getDefault().post(new ReceiverSocketMsg("onSignOk"));
                break;
            case "onAskArrive":
                EventBus.getDefault().post(new OnAskArriveSocketMsg((int)(double)A.get(0)));
                break;
            case "AskSend":
                // A[0] 为逗号分隔的两段，第二段为数字
                String[] args = A.get(0).toString().split(",");

                try {
                    EventBus.getDefault().post(new AskSendReceiverMsg(args[0], Integer.valueOf(args[1])));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case "onAskAccept":
                EventBus.getDefault().post(new OnAskAcceptSocketMsg((int)(double)A.get(0)));
                break;
            case "onAskReceive":
                // Reads eight entries in order: ints at 0 to 2, a string at 3, an int at 4, a long
                // at 5, an int at 6 and a string at 7.
                EventBus.getDefault().post(new OnAskReceiveSocketMsg(
                        (int) (double)A.get(0),
                        (int) (double)A.get(1),
                        (int) (double)A.get(2),
                        (String) A.get(3),
                        (int) (double)A.get(4),
                        (long) (double)A.get(5),
                        (int) (double)A.get(6),
                        (String) A.get(7)));
                // Replies with AskArrive built from A[1] and A[4], the same values passed second
                // and fifth to the event above.
                sendAskArrive((int)(double)A.get(1), (int)(double)A.get(4));
                break;
            case "onAskAccepts": {
                // A[0] arrives from Gson as a List of Double; a null or empty list posts nothing.
                List<Double> ids = (List<Double>) A.get(0);
                if (ids != null && !ids.isEmpty()) {
                    EventBus.getDefault().post(new OnAskAcceptsSocketMsg(toIntArray(ids)));
                }
                break;
            }
            case "onSignDoctInfo":
                // Only A[1] is read and A[0] is ignored, so A needs at least two entries.
                EventBus.getDefault().post(new SignDoctInfoSocketMsg((int) (double) A.get(1)));
                break;
            case "onApplyTalk":
                break;
            case "onApplyTalkCancel":
                break;
            case "send":
                break;
            case "ApplyFriend":
                break;
        }
    }


    /**
     * Narrows each Double to int by truncation, logging each value; [3.0, 5.7] gives {3, 5}, and a
     * null element throws on unboxing.
     */
    private int[] toIntArray(List<Double> values) {
        int[] receiverIds = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            LogUtils.logError("TAG", values.get(i) + "");
            receiverIds[i] = (int) (double) values.get(i);
        }
        return receiverIds;
    }

    /**
     * 解析消息
     *
     * @param message
     * @return
     */
    public SocketMsg parseMessage(String message) {
        // A new Gson per call; malformed JSON makes fromJson throw JsonSyntaxException, which
        // handleMessage passes on to its caller.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        SocketMsg fromJson = gson.fromJson(message, SocketMsg.class);
        LogUtils.logError("SocketMsg", "");
        return fromJson;
    }


}
