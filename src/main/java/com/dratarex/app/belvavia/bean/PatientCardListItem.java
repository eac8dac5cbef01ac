package com.dratarex.app.belvavia.bean;

public class PatientCardListItem {
    protected int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
