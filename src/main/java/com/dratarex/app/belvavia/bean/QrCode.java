/*
 * Holds six integer fields (see id and type, user type and id, system user id and member id) and
 * renders itself as JSON through Gson.
 */
package com.dratarex.app.belvavia.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class QrCode implements Serializable {
    private int seeId;
    private int seeType;
    private int userType;
    private int userId;
    private int sysUserId;
    private int memId;

    public int getMemId(){
        return memId;
    }

    public int getSeeId() {
        return seeId;
    }

    public int getSeeType() {
        return seeType;
    }

    public int getSysUserId() {
        return sysUserId;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setMemId(int memId){
        this.memId = memId;
    }

    public void setSeeId(int seeId) {
        this.seeId = seeId;
    }

    public void setSeeType(int seeType) {
        this.seeType = seeType;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Builds a new Gson on each call and serializes all six int fields under their field names, so
     * a fresh instance prints each as 0; renaming a field changes this output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this, QrCode.class);
    }
}
