/*
 * Represents one patient card at a hospital as a list item: balance, card type, hospital id, name
 * and logo, default marker, card number, an id and a showBalance flag. The constructor sets the
 * inherited type field to 1, which tells instances of this class apart from PatientCardHosp, whose
 * constructor sets 3.
 */
package com.dratarex.app.belvavia.bean;

public class PatientCard extends PatientCardListItem {
    private float Balance;
    private int CardType;
    private int HospId;
    private String HospLogo;
    private String HospName;
    /**
     * IsDefault is an int here, unlike Member's boolean IsDefault, so the two are not
     * interchangeable.
     */
    private int IsDefault;
    private String NoCard;
    private int NoId;
    /**
     * showBalance starts false and changes only through its setter.
     */
    private boolean showBalance;

    public PatientCard() {
        this.type = 1;
    }

    public float getBalance() {
        return Balance;
    }

    public int getCardType() {
        return CardType;
    }

    public int getHospId() {
        return HospId;
    }

    public String getHospLogo() {
        return HospLogo;
    }

    public String getHospName() {
        return HospName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public String getNoCard() {
        return NoCard;
    }

    public int getNoId() {
        return NoId;
    }

    public boolean isShowBalance() {
        return showBalance;
    }

    public void setBalance(float balance) {
        Balance = balance;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public void setHospId(int hospId) {
        HospId = hospId;
    }

    public void setHospLogo(String hospLogo) {
        HospLogo = hospLogo;
    }

    public void setHospName(String hospName) {
        HospName = hospName;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public void setNoCard(String noCard) {
        NoCard = noCard;
    }

    public void setNoId(int noId) {
        NoId = noId;
    }

    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }
}
