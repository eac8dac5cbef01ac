/*
 * STAND-IN, NOT THE REAL SERVER. Part of the stand-in for the app's backend (stubs/backend, see
 * README.md there): the chat websocket. Wire protocol as the app's websocketUtils speak it:
 * text frames {"M":..,"A":[..]}; "Connect" [sysUserId, clientType] binds the connection to a user;
 * "AskSend" [tag, questionId, from, to, msgType, content] stores the message, answers the sender
 * "AskSend" ["tag,newId"] and pushes "onAskReceive" to the receiver; "AskArrive", "AskAccept" and
 * "AskAccepts" mark messages arrived/read and go back to their sender as "onAskArrive",
 * "onAskAccept" and "onAskAccepts". Binary frames (the heartbeat) are only counted; okhttp answers
 * pings itself.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

public class ChatHub {

    /** Client type the app sends in Connect (patients); doctors are type 1. */
    static final int PATIENT = 2, DOCTOR = 1;

    private final BackendState state;
    /** Open connections, each with the sysUserId its Connect named (0 until then). */
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** Every text frame received, as "sysUserId: text", for tests. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The sysUserId of the connection of every binary frame (heartbeat) received, for tests. */
    public final List<Integer> heartbeats = new CopyOnWriteArrayList<>();

    final class Connection extends WebSocketListener {
        volatile WebSocket socket;
        volatile int sysUserId;

        @Override public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections.add(this);
        }

        @Override public void onMessage(WebSocket webSocket, String text) {
            received.add(sysUserId + ": " + text);
            handle(this, text);
        }

        @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
            heartbeats.add(sysUserId);
        }

        @Override public void onClosing(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
            webSocket.close(1000, null);
        }

        @Override public void onClosed(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
        }

        @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            connections.remove(this);
        }
    }

    ChatHub(BackendState state) {
        this.state = state;
    }

    WebSocketListener newConnection() {
        return new Connection();
    }

    /** Whether any open connection is bound to sysUserId. */
    public boolean isConnected(int sysUserId) {
        for (Connection c : connections) {
            if (c.sysUserId == sysUserId) return true;
        }
        return false;
    }

    /** Cuts every connection bound to sysUserId without a close handshake, as a lost network does. */
    public void drop(int sysUserId) {
        for (Connection c : connections) {
            if (c.sysUserId == sysUserId && c.socket != null) {
                connections.remove(c);
                try {
                    // A server-side web socket has no call to cancel: closing its sink closes the TCP socket.
                    Field streams = RealWebSocket.class.getDeclaredField("streams");
                    streams.setAccessible(true);
                    ((RealWebSocket.Streams) streams.get(c.socket)).sink.close();
                } catch (ReflectiveOperationException | IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Sends {"M":method,"A":args} to every connection bound to sysUserId; false if none. */
    public boolean push(int sysUserId, String method, Object... args) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("M", method);
        msg.put("A", Arrays.asList(args));
        String text = Api.GSON.toJson(msg);
        boolean sent = false;
        for (Connection c : connections) {
            if (c.sysUserId == sysUserId && c.socket != null) {
                sent |= c.socket.send(text);
            }
        }
        return sent;
    }

    /**
     * Sends a chat message in a consultation as senderSysUserId (the doctor, or the patient)
     * without a socket, the way AskSend does; returns the stored message.
     */
    public BackendState.ChatMessage sendFrom(int senderSysUserId, int questionId, int msgType, String content) {
        synchronized (state) {
            BackendState.Question q = state.questions.get(questionId);
            if (q == null) throw new IllegalArgumentException("no question " + questionId);
            return store(null, q, senderSysUserId, msgType, content);
        }
    }

    /**
     * The doctor's first step of signing: the doctor scanned the member's QR code. Records the
     * doctor on the member's unsigned diseases and tells the member's user onSignDoctInfo
     * [memId, doctId].
     */
    public void scanSign(int doctId, int memId) {
        synchronized (state) {
            if (!state.doctors.containsKey(doctId)) throw new IllegalArgumentException("no doctor " + doctId);
            for (BackendState.MemberDisease d : state.memberDiseases.values()) {
                if (d.memId == memId && d.doctId == 0) d.doctId = doctId;
            }
        }
        push(memberUser(memId), "onSignDoctInfo", memId, doctId);
    }

    /** The doctor's second step: the doctor confirmed the signing, and the member's user gets onSignOk. */
    public void confirmSign(int memId) {
        push(memberUser(memId), "onSignOk");
    }

    private int memberUser(int memId) {
        synchronized (state) {
            BackendState.Member m = state.members.get(memId);
            if (m == null) throw new IllegalArgumentException("no member " + memId);
            return state.accounts.get(m.userId).sysUserId;
        }
    }

    private void handle(Connection c, String text) {
        JsonObject msg;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) return;
            msg = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            return; // "" before close, or garbage
        }
        String m = msg.has("M") && !msg.get("M").isJsonNull() ? msg.get("M").getAsString() : "";
        JsonArray a = msg.has("A") && msg.get("A").isJsonArray() ? msg.getAsJsonArray("A") : new JsonArray();
        if ("Connect".equals(m)) {
            if (a.size() > 0) c.sysUserId = a.get(0).getAsInt();
            return;
        }
        if (c.sysUserId <= 0) return; // nothing is accepted before Connect
        synchronized (state) {
            switch (m) {
                case "AskSend": {
                    if (a.size() < 6) return;
                    String tag = a.get(0).getAsString();
                    BackendState.Question q = state.questions.get(a.get(1).getAsInt());
                    if (q == null || q.askState == 2) return; // no reply: the app marks it failed
                    int doctorSys = state.doctors.get(q.doctId).sysUserId;
                    int patientSys = state.accounts.get(q.userId).sysUserId;
                    if (c.sysUserId != doctorSys && c.sysUserId != patientSys) return;
                    JsonElement content = a.get(5);
                    store(tag, q, c.sysUserId, a.get(4).getAsInt(),
                            content.isJsonNull() ? "" : content.getAsString());
                    break;
                }
                case "AskArrive":
                    if (a.size() >= 2) mark(c.sysUserId, a.get(1).getAsInt(), 2);
                    break;
                case "AskAccept":
                    if (a.size() >= 2) mark(c.sysUserId, a.get(1).getAsInt(), 1);
                    break;
                case "AskAccepts": {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 1; i < a.size(); i++) flatten(a.get(i), ids);
                    Map<Integer, List<Integer>> bySender = new LinkedHashMap<>();
                    for (int id : ids) {
                        BackendState.ChatMessage cm = state.chatMessages.get(id);
                        if (cm == null || cm.receiverSysUserId != c.sysUserId) continue;
                        cm.state = 1;
                        bySender.computeIfAbsent(cm.senderSysUserId, k -> new ArrayList<>()).add(id);
                    }
                    for (Map.Entry<Integer, List<Integer>> e : bySender.entrySet()) {
                        push(e.getKey(), "onAskAccepts", e.getValue());
                    }
                    break;
                }
                default:
                    break; // Arrive and others: nothing to do
            }
        }
    }

    /** Stores a message from one side of the consultation and pushes it to the other side. */
    private BackendState.ChatMessage store(String tag, BackendState.Question q, int from, int type, String content) {
        BackendState.Doctor doctor = state.doctors.get(q.doctId);
        BackendState.Account patient = state.accounts.get(q.userId);
        BackendState.ChatMessage cm = state.newChatMessage();
        cm.tag = tag != null ? tag : "srv-" + cm.msgId;
        cm.questionId = q.questionId;
        cm.senderSysUserId = from;
        cm.fromDoctor = from == doctor.sysUserId;
        int to = cm.fromDoctor ? patient.sysUserId : doctor.sysUserId;
        cm.receiverSysUserId = to;
        cm.msgType = type;
        cm.content = content;
        if (tag != null) push(from, "AskSend", cm.tag + "," + cm.msgId);
        String name = cm.fromDoctor ? doctor.name : patient.userName;
        push(to, "onAskReceive", q.questionId, from, cm.fromDoctor ? DOCTOR : PATIENT, name,
                cm.msgId, cm.timeMs, type, content);
        return cm;
    }

    /** Marks a message the reader received as arrived (2) or read (1) and tells its sender. */
    private void mark(int reader, int msgId, int newState) {
        BackendState.ChatMessage cm = state.chatMessages.get(msgId);
        if (cm == null || cm.receiverSysUserId != reader) return;
        if (newState == 2 && cm.state == 1) return; // already read
        cm.state = newState;
        push(cm.senderSysUserId, newState == 2 ? "onAskArrive" : "onAskAccept", msgId);
    }

    private static void flatten(JsonElement e, List<Integer> out) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) flatten(x, out);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            out.add(e.getAsInt());
        }
    }
}
