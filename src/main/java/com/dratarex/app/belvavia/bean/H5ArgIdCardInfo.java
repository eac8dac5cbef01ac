/*
 * Serializable result of reading an ID card, passed on as an argument bundle. It is built either
 * from a bare success flag, leaving every text field null, or from an upload result. In the upload
 * case, the name, sex, birthday, nation and ID number are copied across and succeed is set to
 * true.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class H5ArgIdCardInfo implements Serializable{

    private boolean succeed;
    private String name;
    private String sex;
    private String birthday;
    private String nation;
    private String IDCard;

    public String getBirthday() {
        return birthday;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getSex() {
        return sex;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * Sets only the flag; all the text fields stay null.
     */
    public H5ArgIdCardInfo(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * The argument must be non-null, or the first getter call throws NullPointerException.
     */
    public H5ArgIdCardInfo(UploadIdCardResult uploadIdCardResult) {
        this.name = uploadIdCardResult.getName();
        this.sex =uploadIdCardResult.getSex();
        this.birthday = uploadIdCardResult.getBirthday();
        this.nation = uploadIdCardResult.getNation();
        this.IDCard = uploadIdCardResult.getIDCard();
        this.succeed = true;
    }
}
