/*
 * Holds five text values, Name, Sex, Birthday, Nation and IDCard, all kept as Strings with no
 * parsing or checks, and prints every one in toString.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class UploadIdCardResult implements Serializable {

    private String Name;
    private String Sex;
    private String Birthday;
    private String Nation;
    private String IDCard;

    public String getBirthday() {
        return Birthday;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getName() {
        return Name;
    }

    public String getNation() {
        return Nation;
    }

    public String getSex() {
        return Sex;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * Each value is wrapped in single quotes and a null field prints as 'null', so an unset Sex
     * shows as Sex='null'.
     */
    @Override
    public String toString() {
        return "UploadIdCardResult{" +
                "Name='" + Name + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Nation='" + Nation + '\'' +
                ", IDCard='" + IDCard + '\'' +
                '}';
    }
}
