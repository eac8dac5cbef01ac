/*
 * Tracks open activities in a static stack. pushActivity adds to it and finishActivity removes
 * from it, so isTop can compare against the latest push and finishAll can finish every tracked
 * activity at once and then empty the stack.
 */
package com.dratarex.app.belvavia.utils;

import java.util.Stack;

public class ActivityStack {
	// 保存本地Stack，用于退出处理
	private static Stack<android.support.v7.app.AppCompatActivity> activities = new Stack<>();

	public static void pushActivity(android.support.v7.app.AppCompatActivity activity) {
		LogUtils.logInfo("ActivityManager", "addActivity");
		activities.push(activity);
	}

	public static void finishActivity(android.support.v7.app.AppCompatActivity activity) {
		LogUtils.logInfo("ActivityManager", "finishActivity");
		if (activity != null) {
			activities.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	// 是否为最上层的页面
	public static boolean isTop(android.support.v7.app.AppCompatActivity activity) {
		// Compares by identity and is false on an empty stack.
		return !activities.isEmpty() && activities.peek() == activity;
	}

	public static void finishAll() {
		for (android.support.v7.app.AppCompatActivity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
