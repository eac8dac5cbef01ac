/*
 * Models a region with a display name, a code and a full name, plus an optional numeric id.
 * defaultArea builds one from app string resources. serialize and deserialize turn an Area into a
 * URL-encoded text form of its Java-serialized bytes and back, so it can be stored as a plain
 * string. Two areas are equal when their codes match.
 */
package com.dratarex.app.belvavia.dao.entity;

import android.text.TextUtils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 地区
 */
public class Area implements Serializable {


    /**
     * Fixed so the strings serialize produces can still be read back; changing it makes earlier
     * strings fail to read, which deserialize reports as null.
     */
    private static final long serialVersionUID = 1L;

    public static Area defaultArea() {
        // Reads all three values from string resources through the application instance, so that
        // instance must already exist.
        return new Area(MyApplication.getInstance().getString(R.string.default_areaname),
                MyApplication.getInstance().getString(R.string.default_areacode),
                MyApplication.getInstance().getString(R.string.default_areafullname));
    }

    /**
     * Reverses serialize. Null or empty input gives null, and so does any failure while decoding,
     * reading or casting, so callers must handle a null result.
     */
    public static Area deserialize(String data) {

        if (TextUtils.isEmpty(data)) return null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try {
            // URL-decoding gives back the one-char-per-byte string; ISO-8859-1 maps each char
            // 0–255 to the same byte value, so the original serialized bytes come back unchanged.
            bi = new ByteArrayInputStream(URLDecoder.decode(data, "UTF-8").getBytes("ISO-8859-1"));
            oi = new ObjectInputStream(bi);
            Area area = (Area) oi.readObject();
            oi.close();
            bi.close();
            return area;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (bi != null) {
                    bi.close();
                }

                if (oi != null) {
                    oi.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Area) {
            Area area = (Area) obj;
            // Only the code is compared; name, full name and id are ignored, so two areas with
            // code "A1" but different names are equal.
            return AreaCode.equals(area.AreaCode);
        }
        return false;
    }

    private Long id;


    /**
     * 地区名字
     */
    private String AreaName;

    /**
     * 地区代码
     */
    private String AreaCode;

    /**
     * 全名
     */
    private String FullName;

    public Area() {
    }

    public Area(String areaName, String areaCode, String fullName) {
        this.AreaName = areaName;
        this.AreaCode = areaCode;
        this.FullName = fullName;
    }

    public Area(Long id, String areaName, String areaCode, String fullName) {
        this.id = id;
        this.AreaName = areaName;
        this.AreaCode = areaCode;
        this.FullName = fullName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getFullName() {
        return FullName;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Writes this object with Java serialization, reads the bytes as ISO-8859-1 (one char per
     * byte, for example byte 0xAC becomes char U+00AC), then URL-encodes them so the result is
     * ASCII. On an IOException it returns "", which deserialize turns into null.
     */
    public String serialize() {

        ByteArrayOutputStream bo = null;
        ObjectOutputStream os = null;
        try {
            bo = new ByteArrayOutputStream();
            os = new ObjectOutputStream(bo);
            os.writeObject(this);
            String result = URLEncoder.encode(bo.toString("ISO-8859-1"), "UTF-8");
            os.close();
            bo.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (os != null) {
                    os.close();
                }
                if (bo != null) {
                    bo.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return "";
    }

    public void setAreaCode(String paramAreaCode) {
        this.AreaCode = paramAreaCode;
    }

    public void setAreaName(String paramAreaName) {
        this.AreaName = paramAreaName;
    }

    public void setFullName(String paramFullName) {
        this.FullName = paramFullName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
