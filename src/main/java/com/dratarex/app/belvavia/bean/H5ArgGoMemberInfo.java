/*
 * Arguments for opening a member: the member id, whether it is being modified, and whether the
 * page should reload. Both flags start as false.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgGoMemberInfo {

    private boolean isModify;
    private int memberId;
    private boolean needReload;

    public int getMemberId() {
        return memberId;
    }

    public boolean isModify() {
        return isModify;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * The setter is named setModify, although the field is isModify.
     */
    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }
}
