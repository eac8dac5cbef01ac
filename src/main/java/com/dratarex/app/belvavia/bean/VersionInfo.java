/*
 * Describes one version entry: ints VerId, Type and VersionInc, the strings VersionNo, UpdateTime,
 * UpdateDesc and DownUrl, a double FileSize, a Force flag and two lowercase counters. Nothing here
 * compares versions or acts on Force. The class only stores values for callers to read through
 * getters, with isForce() for the flag, and unlike several other beans it is not Serializable.
 */
package com.dratarex.app.belvavia.bean;

public class VersionInfo {
    private int VerId;
    private int Type;
    /**
     * VersionInc is an int while VersionNo is a String; ordering two entries by VersionNo as text
     * puts "9" after "12", whereas the ints order 9 before 12.
     */
    private int VersionInc;
    private String VersionNo;
    private String UpdateTime;
    private String UpdateDesc;
    private String DownUrl;
    /**
     * No unit is stated here, and toString prints the value with Java's double formatting, so a
     * size of 12 shows as 12.0.
     */
    private double FileSize;

    /**
     * Force : false 不强制更新
     */

    private boolean Force;
    /**
     * These two counters are lowercase, unlike the capitalized fields above, so anything that maps
     * by field name expects the keys downCount and updateCount.
     */
    private int downCount;
    private int updateCount;

    public int getDownCount() {
        return downCount;
    }

    public String getDownUrl() {
        return DownUrl;
    }

    public double getFileSize() {
        return FileSize;
    }

    public int getType() {
        return Type;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public String getUpdateDesc() {
        return UpdateDesc;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public int getVerId() {
        return VerId;
    }

    public int getVersionInc() {
        return VersionInc;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans-style tools see a property named force.
     */
    public boolean isForce() {
        return Force;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public void setDownUrl(String downUrl) {
        DownUrl = downUrl;
    }

    public void setFileSize(double fileSize) {
        FileSize = fileSize;
    }

    public void setForce(boolean force) {
        Force = force;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public void setUpdateDesc(String updateDesc) {
        UpdateDesc = updateDesc;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setVerId(int verId) {
        VerId = verId;
    }

    public void setVersionInc(int versionInc) {
        VersionInc = versionInc;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "VerId=" + VerId +
                ", Type=" + Type +
                ", VersionInc=" + VersionInc +
                ", VersionNo='" + VersionNo + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", UpdateDesc='" + UpdateDesc + '\'' +
                ", DownUrl='" + DownUrl + '\'' +
                ", FileSize=" + FileSize +
                ", Force=" + Force +
                ", downCount=" + downCount +
                ", updateCount=" + updateCount +
                '}';
    }
}
