/*
 * Stores one profile record of eleven fields: the strings UserProvince, UserCity, MemTel,
 * MemCheckCard, Address, UserName, MemCard and Photo, plus the ints MemId, UserId and MemSex.
 * Getters and setters pass values through unchanged, and toString prints every field.
 */
package com.dratarex.app.belvavia.bean;

public class UserDetailInfo {
    private String UserProvince;
    private String UserCity;
    private String MemTel;
    /**
     * MemId and UserId are separate ints; nothing here links them or checks them against each
     * other.
     */
    private int MemId;
    private String MemCheckCard;
    private String Address;
    private String UserName;
    private String MemCard;
    private String Photo;
    private int UserId;
    /**
     * An int with no mapping in this class: it holds whatever number is set and defaults to 0 if
     * never set.
     */
    private int MemSex;

    public String getAddress() {
        return Address;
    }

    public String getMemCard() {
        return MemCard;
    }

    public String getMemCheckCard() {
        return MemCheckCard;
    }

    public int getMemId() {
        return MemId;
    }

    public int getMemSex() {
        return MemSex;
    }

    public String getMemTel() {
        return MemTel;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getUserCity() {
        return UserCity;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserProvince() {
        return UserProvince;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setMemCard(String memCard) {
        MemCard = memCard;
    }

    public void setMemCheckCard(String memCheckCard) {
        MemCheckCard = memCheckCard;
    }

    public void setMemId(int memId) {
        MemId = memId;
    }

    public void setMemSex(int memSex) {
        MemSex = memSex;
    }

    public void setMemTel(String memTel) {
        MemTel = memTel;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setUserCity(String userCity) {
        UserCity = userCity;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserProvince(String userProvince) {
        UserProvince = userProvince;
    }

    /**
     * The printed order differs from the declarations: the eight Strings come first, in
     * declaration order, and then MemId, UserId and MemSex, so MemId, declared fourth, prints
     * ninth. Strings are in single quotes, so a null Photo appears as Photo='null'.
     */
    @Override
    public String toString() {
        return "UserDetailInfo{" +
                "UserProvince='" + UserProvince + '\'' +
                ", UserCity='" + UserCity + '\'' +
                ", MemTel='" + MemTel + '\'' +
                ", MemCheckCard='" + MemCheckCard + '\'' +
                ", Address='" + Address + '\'' +
                ", UserName='" + UserName + '\'' +
                ", MemCard='" + MemCard + '\'' +
                ", Photo='" + Photo + '\'' +
                ", MemId=" + MemId +
                ", UserId=" + UserId +
                ", MemSex=" + MemSex +
                '}';
    }
}
