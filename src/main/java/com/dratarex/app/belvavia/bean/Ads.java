/*
 * Serializable holder for one advert's description, image and link, plus constants shared by code
 * that requests adverts.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class Ads implements Serializable {

    public static final int DEFAULT_COUNT = 5;
    /**
     * DEFAULT_COUNT is final, but the two site codes are mutable statics that any code can
     * reassign at run time.
     */
    public static String SITECODE_HEADER = "001";
    public static String SITECODE_FOOTER = "002";

    private String AdContent; //广告说明
    private String AdImg; //广告图片
    private String AdUrl; //广告链接

    public String getAdContent() {
        return AdContent;
    }

    public String getAdImg() {
        return AdImg;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdContent(String AdContent) {
        this.AdContent = AdContent;
    }

    public void setAdImg(String AdImg) {
        this.AdImg = AdImg;
    }

    public void setAdUrl(String AdUrl) {
        this.AdUrl = AdUrl;
    }
}
