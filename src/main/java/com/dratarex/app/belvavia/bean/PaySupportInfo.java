/*
 * Records which of five payment channels are enabled as booleans, all false until set.
 */
package com.dratarex.app.belvavia.bean;

public class PaySupportInfo {
    private boolean Wxpay;
    private boolean Credit;
    private boolean CmbChina;
    private boolean Yundou;
    private boolean Alipay;

    /**
     * Accessors add an Enable suffix that the fields lack, so tools that map by bean property see
     * names like alipayEnable rather than the field names.
     */
    public boolean isAlipayEnable() {
        return Alipay;
    }

    public boolean isCmbChinaEnable() {
        return CmbChina;
    }

    public boolean isCreditEnable() {
        return Credit;
    }

    public boolean isWxpayEnable() {
        return Wxpay;
    }

    public boolean isYundouEnable() {
        return Yundou;
    }

    public void setAlipayEnable(boolean enable) {
        Alipay = enable;
    }

    public void setCmbChinaEnable(boolean enable) {
        CmbChina = enable;
    }

    public void setCreditEnable(boolean enable) {
        Credit = enable;
    }

    public void setWxpayEnable(boolean enable) {
        Wxpay = enable;
    }

    public void setYundouEnable(boolean enable) {
        Yundou = enable;
    }
}
