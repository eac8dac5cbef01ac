package com.dratarex.app.belvavia.bean;

public class H5ArgReport {
    private int reportId;
    private String title;

    public int getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }
}
