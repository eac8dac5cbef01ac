/*
 * Holds a card number and its balance. The balance is a float, so decimal amounts may not be
 * stored exactly.
 */
package com.dratarex.app.belvavia.bean;

public class CardBalanceInfo {

    private String CardNo;
    private float Balance;

    public float getBalance() {
        return Balance;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setBalance(float Balance) {
        this.Balance = Balance;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }
}
