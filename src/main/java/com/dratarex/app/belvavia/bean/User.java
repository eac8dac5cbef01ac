/*
 * Holds account data for one user: the ints UserId, SysUserId and MemberId, and the strings
 * UserName, Token, Password, SignalR and Shop. Values are only stored and returned; nothing here
 * validates or derives them. The int fields default to 0 when never set, while the String fields
 * stay null.
 */
package com.dratarex.app.belvavia.bean;

public class User {
    private int UserId;
    private String UserName;
    private String Token;
    private int SysUserId;
    private String Password;
    private int MemberId;
    private String SignalR;
    private String Shop;

    public int getMemberId() {
        return MemberId;
    }

    public String getPassword() {
        return Password;
    }

    public String getShop() {
        return Shop;
    }

    public String getSignalR() {
        return SignalR;
    }

    public int getSysUserId() {
        return SysUserId;
    }

    public String getToken() {
        return Token;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public void setSignalR(String signalR) {
        SignalR = signalR;
    }

    public void setSysUserId(int sysUserId) {
        SysUserId = sysUserId;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Concatenates all eight fields in declaration order, Password and Token among them, with
     * strings in single quotes and ints bare, for example UserId=7, UserName='a'.
     */
    @Override
    public String toString() {
        return "User{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", Token='" + Token + '\'' +
                ", SysUserId=" + SysUserId +
                ", Password='" + Password + '\'' +
                ", MemberId=" + MemberId +
                ", SignalR='" + SignalR + '\'' +
                ", Shop='" + Shop + '\'' +
                '}';
    }
}
