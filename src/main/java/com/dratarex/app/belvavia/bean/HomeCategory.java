package com.dratarex.app.belvavia.bean;

public class HomeCategory {
    private int iconRes;
    private String title;

    public HomeCategory(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
