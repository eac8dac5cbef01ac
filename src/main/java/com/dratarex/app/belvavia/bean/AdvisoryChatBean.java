/*
 * Holds one message in an advisory chat. It records the message id, tag, question, sender, text or
 * image content, time, type, size and states. It also has flags for whether a date header is shown
 * and whether the message was made locally. Avatar URLs and placeholder image ids are static, so
 * every message shares one pair for the local user and one for the other party. The full
 * constructor fills most fields at once, and the no-arg constructor leaves the defaults in place.
 */
package com.dratarex.app.belvavia.bean;

import com.dratarex.app.belvavia.R;

public class AdvisoryChatBean {

    /**
     * Resource id from the generated R class, shared by all instances.
     */
    public static int oppositeAvatarPlaceHolder = R.mipmap.icon_doct_place_holder; // 默认图片占位符

    /**
     * 0 is not a valid resource id, so the local side has no placeholder until something assigns
     * one.
     */
    public static int selfAvatarPlaceHolder = 0;

    private int MsgId;
    /**
     * Starts empty rather than null, though the full constructor or the setter can still make it
     * null.
     */
    private String msgTag =""; // 聊天信息的标签
    private int QuestionId;
    private int DoctUser;
    /**
     * Starts empty rather than null, though the full constructor or setContent can still make it
     * null.
     */
    private String Content ="";
    private String MsgTime;
    private int MsgType;
    private int size;
    private String ImageUrl;
    private boolean showDate =false;
        /**
         * -1 marks a state that was never set; the no-arg constructor keeps it.
         */
        private int MsgState = -1; // 消息状态
    private int RegState;

    private boolean isLocalMsg;  // 是否是本地的消息而不是从服务器上获取的

    /**
     * Static and mutable, so changing it changes the avatar seen for every message.
     */
    public static String selfAvatar; // 自己的头像

    public static String oppositeAvatar; // 对方的头像

    public String getContent() {
        return Content;
    }

    public int getDoctUser() {
        return DoctUser;
    }


    public String getImageUrl() {
        return ImageUrl;
    }

    public int getMsgId() {
        return MsgId;
    }

    public int getMsgState() {
        return MsgState;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getRegState() {
        return RegState;
    }

    public int getSize() {
        return size;
    }

    public boolean isLocalMsg() {
        return isLocalMsg;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setDoctUser(int DoctUser) {
        this.DoctUser = DoctUser;
    }


    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setLocalMsg(boolean localMsg) {
        isLocalMsg = localMsg;
    }

    public void setMsgId(int MsgId) {
        this.MsgId = MsgId;
    }

    public void setMsgState(int MsgState) {
        this.MsgState = MsgState;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public void setMsgTime(String MsgTime) {
        this.MsgTime = MsgTime;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    public void setRegState(int RegState) {
        this.RegState = RegState;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "AdvisoryChatBean{" +
                "MsgId=" + MsgId +
                ", msgTag='" + msgTag + '\'' +
                ", QuestionId=" + QuestionId +
                ", DoctUser=" + DoctUser +
                ", Content='" + Content + '\'' +
                ", MsgTime='" + MsgTime + '\'' +
                ", MsgType=" + MsgType +
                ", size=" + size +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", showDate=" + showDate +
                ", MsgState=" + MsgState +
                ", RegState=" + RegState +
                ", isLocalMsg=" + isLocalMsg +
                '}';
    }

    /**
     * ImageUrl, size, RegState and isLocalMsg are not parameters here, so they keep their
     * defaults: null, 0, 0 and false.
     */
    public AdvisoryChatBean(int msgId, String msgTag, int questionId, int doctUser, String content, int msgType, boolean showDate, int msgState, String msgTime) {
        MsgId = msgId;
        this.msgTag = msgTag;
        QuestionId = questionId;
        DoctUser = doctUser;
        Content = content;
        MsgType = msgType;
        MsgState = msgState;
        MsgTime = msgTime;
        this.showDate = showDate;
    }

    /**
     * Leaves msgTag and Content empty, MsgState at -1, and every other field at its Java default.
     */
    public AdvisoryChatBean() {}
}
