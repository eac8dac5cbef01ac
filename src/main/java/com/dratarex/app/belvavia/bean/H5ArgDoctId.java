package com.dratarex.app.belvavia.bean;

public class H5ArgDoctId {
    private int doctorId;

    public int getDoctorId() {
        return doctorId;
    }
}
