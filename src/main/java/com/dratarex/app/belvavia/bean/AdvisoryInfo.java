/*
 * Data holder for one advisory question. It records the doctor it was put to, the asker's text and
 * time, the question id, its state, and the member's id and name. Each field has a plain getter
 * and setter with no checks, so values come out exactly as they were set.
 */
package com.dratarex.app.belvavia.bean;

public class AdvisoryInfo {

    private int DoctId;
    private String DoctName;
    private String ImageUrl;
    private String AskContent;
    /**
     * The ask time is kept as text and is not parsed into a date.
     */
    private String AskTime;
    private int QuestionId;
    /**
     * AskState is a bare int; this class gives it no meaning or range.
     */
    private int AskState;
    private int MemId;
    private String MemName;

    public String getAskContent() {
        return AskContent;
    }

    public int getAskState() {
        return AskState;
    }

    public String getAskTime() {
        return AskTime;
    }

    public int getDoctId() {
        return DoctId;
    }

    public String getDoctName() {
        return DoctName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getMemId() {
        return MemId;
    }

    public String getMemName() {
        return MemName;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setAskContent(String AskContent) {
        this.AskContent = AskContent;
    }

    public void setAskState(int AskState) {
        this.AskState = AskState;
    }

    public void setAskTime(String AskTime) {
        this.AskTime = AskTime;
    }

    public void setDoctId(int DoctId) {
        this.DoctId = DoctId;
    }

    public void setDoctName(String DoctName) {
        this.DoctName = DoctName;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setMemId(int MemId) {
        this.MemId = MemId;
    }

    public void setMemName(String MemName) {
        this.MemName = MemName;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }
}
