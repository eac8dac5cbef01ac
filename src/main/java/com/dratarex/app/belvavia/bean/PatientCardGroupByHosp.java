/*
 * Groups the patient cards of one hospital under that hospital's id, name and logo.
 */
package com.dratarex.app.belvavia.bean;

import java.util.List;

public class PatientCardGroupByHosp {
    private int HospId;
    private String HospName;
    private String HospLogo;
    /**
     * Named UserMebPatientno but exposed as getPatientCards and setPatientCards; the setter keeps
     * the given list reference and the getter returns it, so both sides share one list, which is
     * null until set.
     */
    private List<PatientCard> UserMebPatientno;

    public int getHospId() {
        return HospId;
    }

    public String getHospLogo() {
        return HospLogo;
    }

    public String getHospName() {
        return HospName;
    }

    public List<PatientCard> getPatientCards() {
        return UserMebPatientno;
    }

    public void setHospId(int hospId) {
        HospId = hospId;
    }

    public void setHospLogo(String hospLogo) {
        HospLogo = hospLogo;
    }

    public void setHospName(String hospName) {
        HospName = hospName;
    }

    public void setPatientCards(List<PatientCard> patientCards) {
        UserMebPatientno = patientCards;
    }
}
