/*
 * Reads and writes typed values in the private SharedPreferences file "share_data". Whenever the
 * caller passes a null context, it uses the static appContext instead. Writes use apply by default
 * and commit when sync is set. Area values are stored as their serialized string. setAppContext
 * must run before any call that passes a null context.
 */
package com.dratarex.app.belvavia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dratarex.app.belvavia.dao.entity.Area;

@SuppressLint("ApplySharedPref")
public class SpUtils {

    /**
     * Read only when a method gets a null context; if it was never set, such calls throw a
     * NullPointerException.
     */
    public static Context appContext;
    public static final void setAppContext(Context context) {
        appContext = context;
    }

    public static void removeValue(Context context, String name, boolean sync) {
        Context mContext = context == null ? appContext : context;
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(name);
        // commit writes to disk before returning and blocks the caller; apply updates memory at
        // once and writes in the background.
        if (sync) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    public static void removeKey(Context context, String name) {
        removeValue(context, name, false);
    }
    public static void putValue(Context context, String name, Object value) {
        putValue(context, name, value, false);
    }

    public static void putValue(Context context, String name, Object value, boolean sync) {
        Context mContext;
        if (context==null){
            mContext = appContext;
        } else {
            mContext = context;
        }
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Types other than String, Integer, Boolean, Float and Long, such as Double, are stored
        // through toString and must be read back with getString. A null value throws at toString.
        if (value instanceof String) {
            edit.putString(name, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(name, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(name, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(name, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(name, ((Long) value).longValue());
        } else {
            edit.putString(name, value.toString());
        }
        if (sync) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    /**
     * Rebuilds an Area from the string that putArea saved under the same name.
     */
    public static Area getArea(Context context, String name) {
        return Area.deserialize(getString(context, name, ""));
    }

    public static String getString(Context context, String name, String defvalue) {
        Context mContext = context==null ? appContext : context;
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        return sp.getString(name, defvalue);
    }

    /**
     * Reading a key stored under another type, such as a Long saved by putValue, throws
     * ClassCastException in SharedPreferences.
     */
    public static int getInt(Context context, String name, int defvalue) {
        Context mContext = context==null ? appContext : context;
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        return sp.getInt(name, defvalue);
    }

    public static boolean getBoolean(Context context, String name, boolean defvalue) {
        Context mContext = context==null ? appContext : context;
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        return sp.getBoolean(name, defvalue);
    }

    public static boolean containsKey(Context context, String name) {
        Context mContext = context==null ? appContext : context;
        SharedPreferences sp = mContext.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        return sp.contains(name);
    }

    /**
     * area must not be null; its serialized form is written asynchronously with apply.
     */
    public static void putArea(Context context, String name, Area area) {
        String serialize = area.serialize();
        putValue(context, name, serialize);
    }
}
