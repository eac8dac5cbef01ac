/*
 * Holds one chat message: its ids, sender flag, text, size, time, state, type, question and
 * whether it is local. It is a plain data holder with getters, setters and two all-field
 * constructors, and it holds no logic. The no-argument constructor leaves content as "", showDate
 * false and msgState -1, and the id as null.
 */
package com.dratarex.app.belvavia.dao.entity;

public class AdvisoryChatInfo {

    /**
     * Nullable wrapper; it stays null unless set through setId or the twelve-argument constructor.
     */
    private Long id;
    private int msgId;
    private String msgTag;
    private int doctUser;
    private String content = "";
    private int size;
    private boolean showDate = false;
    private long msgTime;
    /**
     * Starts at -1 for objects built with the no-argument constructor; both full constructors
     * overwrite it with the caller's value.
     */
    private int msgState = -1;
    private int questionId;
    private int msgType;
    private boolean isLocalMsg;
    public AdvisoryChatInfo() {
    }

    public String getContent() {
        return this.content;
    }

    public int getDoctUser() {
        return this.doctUser;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsLocalMsg() {
        return this.isLocalMsg;
    }

    public int getMsgId() {
        return this.msgId;
    }

    public int getMsgState() {
        return this.msgState;
    }

    public String getMsgTag() {
        return this.msgTag;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public int getQuestionId() {
        return this.questionId;
    }

    public boolean getShowDate() {
        return this.showDate;
    }

    public int getSize() {
        return this.size;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctUser(int doctUser) {
        this.doctUser = doctUser;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLocalMsg(boolean isLocalMsg) {
        this.isLocalMsg = isLocalMsg;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Takes no id, so id stays null. Many parameters are ints, and the order differs from the
     * other constructor (msgType before questionId here, after it there), so swapped arguments
     * still compile.
     */
    public AdvisoryChatInfo(int msgId, int doctUser, boolean isLocalMsg, String content, int size, boolean showDate, String msgTag, long msgTime, int msgState, int msgType, int questionId) {
        this.msgId = msgId;
        this.doctUser = doctUser;
        this.isLocalMsg = isLocalMsg;
        this.content = content;
        this.size = size;
        this.showDate = showDate;
        this.msgTime = msgTime;
        this.msgState = msgState;
        this.msgType = msgType;
        this.msgTag = msgTag;
        this.questionId = questionId;
    }

    /**
     * Sets every field, including id, in declaration order; unlike the other constructor,
     * questionId comes before msgType.
     */
    public AdvisoryChatInfo(Long id, int msgId, String msgTag, int doctUser, String content, int size, boolean showDate, long msgTime, int msgState, int questionId, int msgType, boolean isLocalMsg) {
        this.id = id;
        this.msgId = msgId;
        this.msgTag = msgTag;
        this.doctUser = doctUser;
        this.content = content;
        this.size = size;
        this.showDate = showDate;
        this.msgTime = msgTime;
        this.msgState = msgState;
        this.questionId = questionId;
        this.msgType = msgType;
        this.isLocalMsg = isLocalMsg;
    }
}
