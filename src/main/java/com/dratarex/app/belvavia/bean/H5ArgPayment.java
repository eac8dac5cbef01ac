/*
 * Carries the details of one payment request: a business type code, subject, hospital id, trade
 * number, price, and two URLs. It has only the implicit no-argument constructor, so callers fill
 * it through setters; unset strings stay null and unset numbers stay zero.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgPayment {
    private int bizType;
    private String subject;
    private String hospId;
    private String tradeNo;
    /**
     * Price is a float, so fractional amounts are held in binary floating point and may not be
     * exact.
     */
    private float price;
    private String redirectUrl;
    private String cancelUrl;

    public int getBizType() {
        return bizType;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getHospId() {
        return hospId;
    }

    public float getPrice() {
        return price;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
