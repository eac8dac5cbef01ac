/*
 * Pairs a success flag with a QR payload string; the constructor takes the flag first, then the
 * string, and both can later be replaced through setters.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgQrCodeInfo {
    private String qrInfo;
    private boolean succeed;

    public H5ArgQrCodeInfo(boolean succeed, String qrInfo) {
        this.qrInfo = qrInfo;
        this.succeed = succeed;
    }

    public String getQrInfo() {
        return qrInfo;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setQrInfo(String qrInfo) {
        this.qrInfo = qrInfo;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }
}
