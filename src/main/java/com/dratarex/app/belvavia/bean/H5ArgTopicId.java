package com.dratarex.app.belvavia.bean;

public class H5ArgTopicId {
    private int topicId;

    public int getTopicId() {
        return topicId;
    }
}
