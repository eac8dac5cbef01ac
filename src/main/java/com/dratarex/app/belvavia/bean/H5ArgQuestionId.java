package com.dratarex.app.belvavia.bean;

public class H5ArgQuestionId {
    private int questionId;

    public int getQuestionId() {
        return questionId;
    }
}
