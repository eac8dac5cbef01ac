/*
 * Pairs an integer Type with an integer Number; toString prints Type before Number even though the
 * fields declare Number first.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class ServiceNumBean implements Serializable {
    private int Number;
    private int Type;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        return "ServiceNumBean{" +
                "Type=" + Type +
                ", Number=" + Number +
                '}';
    }
}
