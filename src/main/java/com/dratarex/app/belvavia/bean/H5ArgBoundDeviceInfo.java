/*
 * Serializable argument bundle for one bound device: a binding id, bind number, device name, and
 * the name of the member it belongs to.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class H5ArgBoundDeviceInfo implements Serializable {

    /**
     * Defaults to 0 if it is never set.
     */
    private int bindId;
    private String memberName;
    private String bindNo;
    private String deviceName;

    public int getBindId() {
        return bindId;
    }

    public String getBindNo() {
        return bindNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public void setBindNo(String bindNo) {
        this.bindNo = bindNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
