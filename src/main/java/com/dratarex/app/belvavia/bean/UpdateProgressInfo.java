/*
 * Pairs a progress number with a finished flag, set either through the two-argument constructor or
 * through the setters, and toString prints both values.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

/**
 * 下载数据流
 */

public class UpdateProgressInfo implements Serializable {

    /**
    * 当前下载的百分比
    * */
    private int progress;

    /**
    * 当前是否下载完成
    * */
    private boolean isFinish;

    /**
     * Leaves progress at 0 and isFinish at false until the setters run.
     */
    public UpdateProgressInfo() {
    }

    public UpdateProgressInfo(int progress, boolean isFinish) {
        this.progress = progress;
        this.isFinish = isFinish;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The parameter is named finish, so the assignment reaches the field isFinish without needing
     * this.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public String toString() {
        return "UpdateProgressInfo{" +
                "progress=" + progress +
                ", isFinish=" + isFinish +
                '}';
    }
}
