/*
 * Holds one system message: id, type code, content, title, image, URL, a date-time string and a
 * state code. It can be built empty and filled through setters, or built with the six-argument
 * constructor, which leaves MessageId and MsgState at 0.
 */
package com.dratarex.app.belvavia.bean;

public class SysMessage {
    private int MessageId;
    private int Type;
    private String Content;
    private String Title;
    private String Image;
    private String Url;
    private String DateTime;
    private int MsgState;

    /**
     * The explicit no-argument constructor is needed because declaring the six-argument one
     * removes the implicit default.
     */
    public SysMessage() {
    }

    public String getContent() {
        return Content;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getImage() {
        return Image;
    }

    public int getMessageId() {
        return MessageId;
    }

    public int getMsgState() {
        return MsgState;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public void setMsgState(int msgState) {
        MsgState = msgState;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Lists Type first and MessageId near the end, not in declaration order.
     */
    @Override
    public String toString() {
        return "SysMessage{" +
                "Type=" + Type +
                ", Content='" + Content + '\'' +
                ", Title='" + Title + '\'' +
                ", Image='" + Image + '\'' +
                ", Url='" + Url + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", MessageId=" + MessageId +
                ", MsgState=" + MsgState +
                '}';
    }

    /**
     * Arguments follow type, content, title, image, url, dateTime; the five Strings share one
     * type, so a swapped argument compiles without error.
     */
    public SysMessage(int type, String content, String title, String image, String url, String dateTime) {
        Type = type;
        Content = content;
        Title = title;
        Image = image;
        Url = url;
        DateTime = dateTime;
    }
}
