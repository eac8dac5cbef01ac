/*
 * Hospital header entry in the patient card list, carrying a name and a logo.
 */
package com.dratarex.app.belvavia.bean;

public class PatientCardHosp extends PatientCardListItem {
    private String HospName;
    private String HospLogo;

    public PatientCardHosp(String hospName, String hospLogo) {
        // Type 3 distinguishes this entry from PatientCard, whose constructor sets type 1.
        setType(3);
        HospName = hospName;
        HospLogo = hospLogo;
    }

    public String getHospLogo() {
        return HospLogo;
    }

    public String getHospName() {
        return HospName;
    }

    public void setHospLogo(String hospLogo) {
        HospLogo = hospLogo;
    }

    public void setHospName(String hospName) {
        HospName = hospName;
    }
}
