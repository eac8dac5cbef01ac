/*
 * Describes one hospital: numeric id, name, logo, address, type, a distance held as text, and a
 * nested ServiceResult of Boolean flags.
 */
package com.dratarex.app.belvavia.bean;

public class HospInfo {
    private int HospId;
    private String HospName;
    private String HospLogo;
    private String HospAddress;
    /**
     * The field shares its name with its type; in declarations the name resolves to the type,
     * while in expressions such as the setter's assignment it refers to the field.
     */
    private ServiceResult ServiceResult;
    private String HospType;
    /**
     * Distance is a String rather than a number, so comparing or sorting by it needs parsing
     * first.
     */
    private String Distance;

    public String getDistance() {
        return Distance;
    }

    public String getHospAddress() {
        return HospAddress;
    }

    public int getHospId() {
        return HospId;
    }

    public String getHospLogo() {
        return HospLogo;
    }

    public String getHospName() {
        return HospName;
    }

    public String getHospType() {
        return HospType;
    }

    public ServiceResult getServiceResult() {
        return ServiceResult;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setHospAddress(String hospAddress) {
        HospAddress = hospAddress;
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

    public void setHospType(String hospType) {
        HospType = hospType;
    }

    public void setServiceResult(ServiceResult serviceResult) {
        ServiceResult = serviceResult;
    }
}
