/*
 * Holds nine boxed Boolean flags that HospInfo carries as its ServiceResult, each read and written
 * on its own.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class ServiceResult implements Serializable {
    /**
     * Flags are boxed Boolean, so each is null when never set; unboxing a null one, as in if
     * (getAsk()), throws NullPointerException, while Boolean.TRUE.equals(getAsk()) treats null as
     * false.
     */
    private Boolean InHospital;
    private Boolean InBefore;
    private Boolean Prescription;
    private Boolean Reg;
    private Boolean Ask;
    private Boolean Report;
    private Boolean Wait;
    private Boolean HideNumber;
    private Boolean RegRefund;

    public Boolean getAsk() {
        return Ask;
    }

    public Boolean getHideNumber() {
        return HideNumber;
    }

    public Boolean getInBefore() {
        return InBefore;
    }

    public Boolean getInHospital() {
        return InHospital;
    }

    public Boolean getPrescription() {
        return Prescription;
    }

    public Boolean getReg() {
        return Reg;
    }

    public Boolean getRegRefund() {
        return RegRefund;
    }

    public Boolean getReport() {
        return Report;
    }

    public Boolean getWait() {
        return Wait;
    }

    public void setAsk(Boolean ask) {
        Ask = ask;
    }

    public void setHideNumber(Boolean hideNumber) {
        HideNumber = hideNumber;
    }

    public void setInBefore(Boolean inBefore) {
        InBefore = inBefore;
    }

    public void setInHospital(Boolean inHospital) {
        InHospital = inHospital;
    }

    public void setPrescription(Boolean prescription) {
        Prescription = prescription;
    }

    public void setReg(Boolean reg) {
        Reg = reg;
    }

    public void setRegRefund(Boolean regRefund) {
        RegRefund = regRefund;
    }

    public void setReport(Boolean report) {
        Report = report;
    }

    public void setWait(Boolean wait) {
        Wait = wait;
    }
}
