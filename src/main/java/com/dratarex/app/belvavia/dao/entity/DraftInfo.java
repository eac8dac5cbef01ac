package com.dratarex.app.belvavia.dao.entity;

/**
 * 问诊输入草稿
 */
public class DraftInfo {

    private Long id;

    /**
     * 草稿内容
     */
    private String content;

    /**
     * 问答ID，每个问答一条草稿
     */
    private int questionId;

    public DraftInfo(Long id, String content, int questionId) {
        this.id = id;
        this.content = content;
        this.questionId = questionId;
    }

    public DraftInfo(String content, int questionId) {
        this.content = content;
        this.questionId = questionId;
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
