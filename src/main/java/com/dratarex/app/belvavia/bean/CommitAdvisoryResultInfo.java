/*
 * Holds the trade number and question id returned after an advisory question is submitted.
 */
package com.dratarex.app.belvavia.bean;

public class CommitAdvisoryResultInfo {

    /**
     * Package-private, so code in the same package can read or write these without the accessors.
     */
    String TradeNo;
    int QuestionId;

    public int getQuestionId() {
        return QuestionId;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    @Override
    public String toString() {
        return "CommitAdvisoryResultInfo{" +
                "TradeNo='" + TradeNo + '\'' +
                ", QuestionId=" + QuestionId +
                '}';
    }
}
