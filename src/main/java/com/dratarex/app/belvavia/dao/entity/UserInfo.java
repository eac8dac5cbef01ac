/*
 * Holds one user's identifiers (UserId, SysUserId, MemberId), display name and token. It is a
 * plain data holder with getters and setters. toString prints every field, including the token.
 */
package com.dratarex.app.belvavia.dao.entity;

/**
 * 用户信息
 */
public class UserInfo {

    private Long id;

    /**
     * 用户ID
     */
    private int UserId;
    /**
     * 用户ID
     */
    private int SysUserId;
    /**
     * 会员ID
     */
    private int MemberId;
    /**
     * 用户名字
     */
    private String UserName;
    /**
     * 用户凭证
     */
    private String Token;

    /**
     * Sets every field; id may be null here.
     */
    public UserInfo(Long id, int UserId, int SysUserId, int MemberId,
            String UserName, String Token) {
        this.id = id;
        this.UserId = UserId;
        this.SysUserId = SysUserId;
        this.MemberId = MemberId;
        this.UserName = UserName;
        this.Token = Token;
    }




    public Long getId() {
        return id;
    }

    public int getMemberId() {
        return MemberId;
    }

    public int getSysUserId() {
        return SysUserId;
    }

    public String getToken() {
        return Token;
    }

    public int getUserId() {
        return this.UserId;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }


    public void setSysUserId(int sysUserId) {
        SysUserId = sysUserId;
    }

    public void setToken(String token) {
        Token = token;
    }


    public void setUserId(int userId) {
        this.UserId = userId;
    }


    public void setUserName(String userName) {
        this.UserName = userName;
    }

    @Override
    public String toString() {
        return "UserDetailInfo{" +
                "id=" + id +
                ", UserId=" + UserId +
                ", SysUserId=" + SysUserId +
                ", MemberId=" + MemberId +
                ", UserName='" + UserName + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }

    /**
     * Overloads the Long setter with a primitive, boxing it so id is never null through this path.
     * A call like setId(5) with an int literal picks this overload, because widening int to long
     * is chosen before boxing.
     */
    public void setId(long id) {
        this.id = id;
    }

    public UserInfo() {
    }


}
