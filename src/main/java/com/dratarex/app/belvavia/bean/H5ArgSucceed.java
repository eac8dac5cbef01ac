package com.dratarex.app.belvavia.bean;

public class H5ArgSucceed {
    private boolean succeed;

    public H5ArgSucceed(boolean succeed) {
        this.succeed = succeed;
    }
}
