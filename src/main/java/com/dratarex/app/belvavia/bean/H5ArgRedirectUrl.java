package com.dratarex.app.belvavia.bean;

public class H5ArgRedirectUrl {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
