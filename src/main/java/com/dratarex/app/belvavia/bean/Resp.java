/*
 * Minimal reply holding a boolean Succeed flag and a boolean Data value, both false until set.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class Resp implements Serializable {
    private boolean Data;
    private boolean Succeed;

    public boolean isData() {
        return Data;
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public void setSucceed(boolean succeed) {
        Succeed = succeed;
    }
}
