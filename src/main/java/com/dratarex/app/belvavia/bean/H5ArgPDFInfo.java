package com.dratarex.app.belvavia.bean;

public class H5ArgPDFInfo {
    private String url;
    private String caption;

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }
}
