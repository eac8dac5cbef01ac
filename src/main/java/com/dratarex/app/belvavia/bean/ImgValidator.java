/*
 * Holds a Key string with a Base64 string as a serializable pair; toString prints both in full, so
 * a large Base64 value yields an equally large string.
 */
package com.dratarex.app.belvavia.bean;

import java.io.Serializable;

public class ImgValidator implements Serializable{
    private String Key;
    private String Base64;

    public String getBase64() {
        return Base64;
    }

    public String getKey() {
        return Key;
    }

    public void setBase64(String base64) {
        Base64 = base64;
    }

    public void setKey(String key) {
        Key = key;
    }

    @Override
    public String toString() {
        return "ImgValidator{" +
                "Key='" + Key + '\'' +
                ", Base64='" + Base64 + '\'' +
                '}';
    }
}
