/*
 * Groups five address strings, WebSocket, Shop, Web, Payment and CoreApi, behind getters and
 * setters. Unlike several neighbouring beans it does not implement Serializable, so as written it
 * cannot go through Java object serialization.
 */
package com.dratarex.app.belvavia.bean;

public class UrlsInfo {
    private String WebSocket;
    private String Shop;
    private String Web;
    private String Payment;
    private String CoreApi;

    public String getCoreApi() {
        return CoreApi;
    }

    public String getPayment() {
        return Payment;
    }

    public String getShop() {
        return Shop;
    }

    public String getWeb() {
        return Web;
    }

    public String getWebSocket() {
        return WebSocket;
    }

    public void setCoreApi(String coreApi) {
        CoreApi = coreApi;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public void setWeb(String web) {
        Web = web;
    }

    public void setWebSocket(String webSocket) {
        WebSocket = webSocket;
    }

    /**
     * Lists all five fields in declaration order, each in single quotes, so a value that was never
     * set appears as 'null' rather than as an empty string.
     */
    @Override
    public String toString() {
        return "UrlsInfo{" +
                "WebSocket='" + WebSocket + '\'' +
                ", Shop='" + Shop + '\'' +
                ", Web='" + Web + '\'' +
                ", Payment='" + Payment + '\'' +
                ", CoreApi='" + CoreApi + '\'' +
                '}';
    }
}
