/*
 * Serializable argument bundle for a device type: brand id, name, and the image and description
 * used for matching. Field names are lower camel case, unlike the capitalised fields of other
 * beans in this package.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class H5ArgDeviceInfo implements Serializable {

    private int brandId;
    private String name;
    private String matchImage;
    private String matchDesc;

    public int getBrandId() {
        return brandId;
    }

    public String getMatchDesc() {
        return matchDesc;
    }

    public String getMatchImage() {
        return matchImage;
    }

    public String getName() {
        return name;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setMatchDesc(String matchDesc) {
        this.matchDesc = matchDesc;
    }

    public void setMatchImage(String matchImage) {
        this.matchImage = matchImage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
