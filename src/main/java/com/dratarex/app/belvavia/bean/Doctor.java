/*
 * Data holder for one doctor's profile. It records the id, name, code, phone, photo, hospital and
 * department, the fee for a graphic consultation, and the start and end of online hours. Every
 * field has a getter and setter with no checks.
 */
package com.dratarex.app.belvavia.bean;

public class Doctor {

    private int DoctId;
    private String DoctName;
    /**
     * Stored as a float, so decimal fees may not be held exactly.
     */
    private float GraphicCost;
    private String DoctTel; //电话
    private String DoctPhoto;
    /**
     * Hospital id and name are stored separately, and nothing here keeps them in step.
     */
    private int HospId;
    private String HospName;
    private String DeptName;
    private String DoctCode;
    /**
     * Online hours are plain strings; this class does not parse them or check that start comes
     * before end.
     */
    private String OnlineEndTime;
    private String OnlineStartTime;

    public String getDeptName() {
        return DeptName;
    }

    public String getDoctCode() {
        return DoctCode;
    }

    public int getDoctId() {
        return DoctId;
    }

    public String getDoctName() {
        return DoctName;
    }

    public String getDoctPhoto() {
        return DoctPhoto;
    }

    public String getDoctTel() {
        return DoctTel;
    }

    public float getGraphicCost() {
        return GraphicCost;
    }

    public int getHospId() {
        return HospId;
    }

    public String getHospName() {
        return HospName;
    }

    public String getOnlineEndTime() {
        return OnlineEndTime;
    }

    public String getOnlineStartTime() {
        return OnlineStartTime;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setDoctCode(String DoctCode) {
        this.DoctCode = DoctCode;
    }

    public void setDoctId(int DoctId) {
        this.DoctId = DoctId;
    }

    public void setDoctName(String DoctName) {
        this.DoctName = DoctName;
    }

    public void setDoctPhoto(String DoctPhoto) {
        this.DoctPhoto = DoctPhoto;
    }

    public void setDoctTel(String DoctTel) {
        this.DoctTel = DoctTel;
    }

    public void setGraphicCost(float GraphicCost) {
        this.GraphicCost = GraphicCost;
    }

    public void setHospId(int HospId) {
        this.HospId = HospId;
    }

    public void setHospName(String HospName) {
        this.HospName = HospName;
    }

    public void setOnlineEndTime(String OnlineEndTime) {
        this.OnlineEndTime = OnlineEndTime;
    }

    public void setOnlineStartTime(String OnlineStartTime) {
        this.OnlineStartTime = OnlineStartTime;
    }
}
