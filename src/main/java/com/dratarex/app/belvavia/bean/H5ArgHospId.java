/*
 * Carries a single hospital id; the no-arg constructor leaves it at 0.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgHospId {

    private int hospId;



    public H5ArgHospId() {
    }

    public H5ArgHospId(int hospId) {
        this.hospId = hospId;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }
}
