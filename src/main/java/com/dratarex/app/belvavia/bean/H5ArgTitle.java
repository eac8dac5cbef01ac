/*
 * Wraps a single title string that stays null until setTitle is called.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgTitle {
    String title;

    public String getTitle(){
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
