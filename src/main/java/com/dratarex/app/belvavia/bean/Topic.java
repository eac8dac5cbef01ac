/*
 * Holds one record whose fields Gson fills from PascalCase JSON keys, such as "LectureId" or
 * "TrylookTime", through each field's @SerializedName, and hands back through plain getters and
 * setters. Every field also carries @Expose, so a Gson instance built to skip unexposed fields
 * still reads and writes all twenty-one of them. All fields use boxed types, so a key missing from
 * the JSON leaves that field null rather than zero or false, and the getters pass that null on.
 * Integer, String and Boolean are all serializable, so a whole instance can go through Java object
 * serialization.
 */
package com.dratarex.app.belvavia.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {

    @Expose
    @SerializedName("LectureId")
    private Integer lectureId; //讲座编号

    @Expose
    @SerializedName("TopicId")
    private Integer topicId;//专题编号

    /**
     * Kept as the raw string from "AddTime"; this class does no parsing or format check on it.
     */
    @SerializedName("AddTime")
    @Expose
    private String addTime;

    @Expose
    @SerializedName("DoctId")
    private Integer doctId;

    @Expose
    @SerializedName("Gold")
    private Integer gold;

    @Expose
    @SerializedName("HeadUrl")
    private String headUrl;

    @Expose
    @SerializedName("HospId")
    private Integer hospId;

    @Expose
    @SerializedName("Intro")
    private String intro;

    /**
     * Boolean rather than boolean, so there are three states: true, false, or null when "IsBuyed"
     * is absent. Unboxing getIsBuyed() directly in an if statement throws NullPointerException on
     * null.
     */
    @Expose
    @SerializedName("IsBuyed")
    private Boolean isBuyed;

    /**
     * Unlike isBuyed, "IsRecommend" is read as an Integer, so the JSON must carry a number here; a
     * JSON true or false fails Gson parsing for this field.
     */
    @Expose
    @SerializedName("IsRecommend")
    private Integer isRecommend;

    @Expose
    @SerializedName("LectureDesc")
    private String lectureDesc;

    @Expose
    @SerializedName("LectureName")
    private String lectureName;

    @Expose
    @SerializedName("Logo")
    private String logo;

    @Expose
    @SerializedName("LookTime")
    private Integer lookTime;

    @Expose
    @SerializedName("NeedScore")
    private Integer needScore;

    @Expose
    @SerializedName("State")
    private Integer state;

    @Expose
    @SerializedName("Timers")
    private Integer timers;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("TrylookTime")
    private Integer trylookTime;

    @Expose
    @SerializedName("Type")
    private Integer type;

    @Expose
    @SerializedName("Url")
    private String url;



    public String getAddTime() {
        return addTime;
    }

    public Integer getDoctId() {
        return doctId;
    }

    public Integer getGold() {
        return gold;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getHospId() {
        return hospId;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * JavaBeans introspection reads this getter as the property "isBuyed", matching the field
     * name.
     */
    public Boolean getIsBuyed() {
        return isBuyed;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public String getLectureDesc() {
        return lectureDesc;
    }

    public Integer getLectureId() {
        return lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getLookTime() {
        return lookTime;
    }

    public Integer getNeedScore() {
        return needScore;
    }

    public Integer getState() {
        return state;
    }

    public Integer getTimers() {
        return timers;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public Integer getTrylookTime() {
        return trylookTime;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDoctId(Integer doctId) {
        this.doctId = doctId;
    }

    public void setGold(Integer gold) {
        this.gold = gold;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHospId(Integer hospId) {
        this.hospId = hospId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsBuyed(Boolean isBuyed) {
        this.isBuyed = isBuyed;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLectureDesc(String lectureDesc) {
        this.lectureDesc = lectureDesc;
    }

    public void setLectureId(Integer lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLookTime(Integer lookTime) {
        this.lookTime = lookTime;
    }

    public void setNeedScore(Integer needScore) {
        this.needScore = needScore;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTimers(Integer timers) {
        this.timers = timers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setTrylookTime(Integer trylookTime) {
        this.trylookTime = trylookTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
