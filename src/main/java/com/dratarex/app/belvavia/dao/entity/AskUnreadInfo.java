/*
 * Records, for one user and one question, how many messages are unread and which message ids they
 * are. It is a plain data holder: the count and the id list are separate fields, and nothing here
 * keeps unReadNum equal to the size of unReadMsgIds, so code that updates one must update the
 * other.
 */
package com.dratarex.app.belvavia.dao.entity;

import java.util.List;

/**
 * 记录会话的未读消息信息
 */
public class AskUnreadInfo {

    private Long id;

    /**
     * 所属用户ID
     */
    private int sysUserId;
    /**
     * 问答ID
     */
    private int questionId;


    /**
     * 未读消息数量
     */
    private int unReadNum;


    /**
     * 未读消息的ID集合
     */
    private List<Integer> unReadMsgIds;

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through this
     * object.
     */
    public AskUnreadInfo(Long id, int sysUserId, int questionId, int unReadNum, List<Integer> unReadMsgIds) {
        this.id = id;
        this.sysUserId = sysUserId;
        this.questionId = questionId;
        this.unReadNum = unReadNum;
        this.unReadMsgIds = unReadMsgIds;
    }

    public Long getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSysUserId() {
        return sysUserId;
    }

    /**
     * Returns the stored list reference; changing it changes this record's list.
     */
    public List<Integer> getUnReadMsgIds() {
        return unReadMsgIds;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }


    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }


    public void setUnReadMsgIds(List<Integer> unReadMsgIds) {
        this.unReadMsgIds = unReadMsgIds;
    }


    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public AskUnreadInfo() {
    }


}
