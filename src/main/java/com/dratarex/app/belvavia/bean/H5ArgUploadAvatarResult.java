/*
 * Reports the outcome of an avatar upload as a success flag, a message and an image URL.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgUploadAvatarResult {
    private String imgUrl;
    private boolean succeed;
    private String msg;

    /**
     * Arguments run flag, message, URL, unlike the field order; swapping the two strings would
     * still compile.
     */
    public H5ArgUploadAvatarResult(boolean succeed, String msg, String imgUrl) {
        this.succeed = succeed;
        this.msg = msg;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

}
