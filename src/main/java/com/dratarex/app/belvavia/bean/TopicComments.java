/*
 * Carries one entry made of text Content, an AddTime string, int ids DiscussId, TopicId and
 * UserId, and a UserName, through getters and setters that store and return values unchanged.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class TopicComments implements Serializable {
    private String AddTime;
    private String Content;
    /**
     * The three ids are primitive ints, so an instance whose ids were never set reports 0, not
     * null.
     */
    private int DiscussId;
    private int TopicId;
    private int UserId;
    private String UserName;

    public String getAddTime() {
        return AddTime;
    }

    public String getContent() {
        return Content;
    }

    public int getDiscussId() {
        return DiscussId;
    }

    public int getTopicId() {
        return TopicId;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The parameters are lowercase and the fields capitalized, so the plain assignment reaches the
     * field without a this. qualifier.
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDiscussId(int discussId) {
        DiscussId = discussId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


}
