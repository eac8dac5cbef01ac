/*
 * Holds an area code with a latitude and longitude pair as one mutable value; the constructor
 * fills all three fields and each setter replaces one of them.
 */
package com.dratarex.app.belvavia.bean;

public class H5ArgLocation {
    private String areaCode;
    private double lat;
    private double lon;

    public H5ArgLocation(String areaCode, double lat, double lon) {
        this.areaCode = areaCode;
        // Nothing checks the range, so any double, including NaN, is stored as given.
        this.lat = lat;
        this.lon = lon;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

}
