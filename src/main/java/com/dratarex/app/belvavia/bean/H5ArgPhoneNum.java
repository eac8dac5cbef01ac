package com.dratarex.app.belvavia.bean;

public class H5ArgPhoneNum {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }
}
