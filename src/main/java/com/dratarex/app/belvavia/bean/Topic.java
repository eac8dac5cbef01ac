package com.dratarex.app.belvavia.bean;

import c.f.a.a.a_2;
import c.f.a.a.c_2;

import java.io.Serializable;

/**
 * Every field is a boxed type or a String, so any getter returns null until its setter runs.
 * Unboxing such a result into int or boolean then throws NullPointerException. No serialVersionUID
 * is declared, so adding, removing or retyping a field changes the computed one, and instances
 * serialized before the change fail to deserialize.
 */
public class Topic implements Serializable {

    @a_2
    @c_2("LectureId")
    private Integer lectureId; //讲座编号

    @a_2
    @c_2("TopicId")
    private Integer topicId;//专题编号

    /**
     * addTime is kept as an unparsed String, so its format is whatever was stored.
     */
    @c_2("AddTime")
    @a_2
    private String addTime;

    @a_2
    @c_2("DoctId")
    private Integer doctId;

    @a_2
    @c_2("Gold")
    private Integer gold;

    @a_2
    @c_2("HeadUrl")
    private String headUrl;

    @a_2
    @c_2("HospId")
    private Integer hospId;

    @a_2
    @c_2("Intro")
    private String intro;

    /**
     * isBuyed has three states: true, false, and null when never set. Test it with
     * Boolean.TRUE.equals(...) instead of unboxing it.
     */
    @a_2
    @c_2("IsBuyed")
    private Boolean isBuyed;

    /**
     * isRecommend is an Integer, not a Boolean; any number is stored as given.
     */
    @a_2
    @c_2("IsRecommend")
    private Integer isRecommend;

    @a_2
    @c_2("LectureDesc")
    private String lectureDesc;

    @a_2
    @c_2("LectureName")
    private String lectureName;

    @a_2
    @c_2("Logo")
    private String logo;

    @a_2
    @c_2("LookTime")
    private Integer lookTime;

    @a_2
    @c_2("NeedScore")
    private Integer needScore;

    @a_2
    @c_2("State")
    private Integer state;

    @a_2
    @c_2("Timers")
    private Integer timers;

    @a_2
    @c_2("Title")
    private String title;

    /**
     * trylookTime and lookTime are independent values; nothing here keeps one below the other.
     */
    @a_2
    @c_2("TrylookTime")
    private Integer trylookTime;

    @a_2
    @c_2("Type")
    private Integer type;

    @a_2
    @c_2("Url")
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
     * Returns the stored Boolean as is, so null reaches the caller when the field was never set.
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
