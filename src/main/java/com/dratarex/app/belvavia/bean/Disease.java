/*
 * Serializable holder for a disease entry: its id, name and description, each with a plain getter
 * and setter.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class Disease implements Serializable {

    private String Desc;
    private int DiseaseId;
    private String Name;

    public String getDesc() {
        return Desc;
    }

    public int getDiseaseId() {
        return DiseaseId;
    }

    public String getName() {
        return Name;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setDiseaseId(int DiseaseId) {
        this.DiseaseId = DiseaseId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
