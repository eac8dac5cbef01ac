/*
 * Serializable holder for one article: id, title, summary, body, image URL, and the add and update
 * times. The nested ArticleType groups the integer codes that tell article kinds apart.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class Article implements Serializable {

    /**
     * Both times are kept as the strings received and are not parsed.
     */
    private String AddTime;
    private int ArticleId;
    private String Content;
    private String ImgUrl;
    private String Summary;
    private String Title;
    private String UpdateTime;

    public String getAddTime() {
        return AddTime;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public String getContent() {
        return Content;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTitle() {
        return Title;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * Holds constants only; it is used through its static fields, not instances.
     */
    public static class ArticleType {
        /**
         * Article kind codes: 1 for service guide, 2 for health info.
         */
        public static final int SERVICEGUID = 1;
        public static final int HEALTHINFO = 2;
    }
}
