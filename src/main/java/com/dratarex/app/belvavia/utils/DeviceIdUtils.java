/*
 * Returns the telephony device ID. If that call throws, it returns a name-based UUID derived from
 * the ANDROID_ID string, which stays the same for the same value.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceIdUtils {
	/**
	 * 获取设备ID，IMEI码
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getDeviceId();
		} catch (Exception e) {
			return UUID.nameUUIDFromBytes(String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).getBytes()).toString();
		}
	}
}
