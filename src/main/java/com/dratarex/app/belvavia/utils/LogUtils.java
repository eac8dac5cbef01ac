/*
 * Wraps android.util.Log behind one static enabled switch, which stays false until
 * setEnabled(true). The single-argument methods get caller-based tags that callerTag builds by
 * walking the stack.
 */
package com.dratarex.app.belvavia.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
	private static boolean enabled;
	public static String logTag = "belvavia_log";

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	public static void logError(String content) {
		logError(callerTag(), content);
	}

	public static void logInfo(String content) {
		logInfo(callerTag(), content);
	}

	public static void logWarn(String content) {
		logWarn(callerTag(), content);
	}

	public static void logError(String tag, String content) {
		if (!enabled) return;
		Log.e(tag, content);
	}

	public static void logInfo(String tag, String content) {
		if (!enabled) return;
		Log.i(tag, content);
	}

	public static void logWarn(String tag, String content) {
		if (!enabled) return;
		Log.w(tag, content);
	}

	public static void logDebug(String content) {
		logDebug(callerTag(), content);
	}

	private static String callerTag() {
		// Index 0 is callerTag, 1 is the logging method that called it and 2 is that method's
		// caller; this holds only while callerTag is called directly from a public logging method.
		StackTraceElement element = new Throwable().getStackTrace()[2];
		String clazzName = element.getClassName();
		String methodName = element.getMethodName();
		int lineN = element.getLineNumber();

		String tag = String.format("%s.%s(L:%d)",
				clazzName.substring(clazzName.lastIndexOf(".") + 1),
				methodName,
				lineN);

		if (!TextUtils.isEmpty(logTag)) {
			tag = logTag + ":" + tag;
		}
		return tag;
	}

	public static void logDebug(String tag, String content) {
		if (!enabled) return;
		Log.d(tag, content);
	}

	public static void logThrowable(String description, Throwable throwable) {
		if (!enabled) return;
		Log.w(callerTag(), description, throwable);
	}
}
