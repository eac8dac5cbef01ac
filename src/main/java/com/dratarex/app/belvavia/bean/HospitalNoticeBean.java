/*
 * Holds one hospital notice: its id, title, content, owning hospital id, send and valid times as
 * strings, and two integer codes, State and CloseService, that this class stores without
 * interpreting.
 */
package com.dratarex.app.belvavia.bean;

public class HospitalNoticeBean {
    /**
     * The field declarations are split around the NoticeId accessors; their order has no effect on
     * behavior or on default values.
     */
    private int NoticeId;

    public int getNoticeId() {
        return NoticeId;
    }

    public void setNoticeId(int noticeId) {
        NoticeId = noticeId;
    }

    private String Content;
    private String Title;
    private int HospId;
    /**
     * Send and valid times are plain strings, so no date parsing or validation happens in this
     * class.
     */
    private String SendTime;
    private String ValidTime;
    private int State;
    private int CloseService;

    public int getCloseService() {
        return CloseService;
    }

    public String getContent() {
        return Content;
    }

    public int getHospId() {
        return HospId;
    }

    public String getSendTime() {
        return SendTime;
    }

    public int getState() {
        return State;
    }

    public String getTitle() {
        return Title;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setCloseService(int closeService) {
        CloseService = closeService;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setHospId(int hospId) {
        HospId = hospId;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setState(int state) {
        State = state;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }
}
