/*
 * Converts between AdvisoryChatBean, which keeps the message time as a formatted string, and
 * AdvisoryChatInfo, which stores it as epoch milliseconds. Both directions use DateUtils' shared
 * date-time format. Small helpers for number formatting, list unboxing, URL checks and Intent
 * extras sit alongside.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatUtils {
	public static String formatTwoDecimals(float number) {
		// Uses the default locale, so the decimal separator may be a comma.
		return String.format("%.2f", number);
	}

	public static int[] toIntArray(List<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// Auto-unboxing throws NullPointerException on a null element.
			result[i] = list.get(i);
		}
		return result;
	}

	public static boolean isHttpUrl(String url) {
		return !TextUtils.isEmpty(url) &&
				(url.startsWith("http://") || url.startsWith("https://"));
	}

	public static void putSerializableExtra(Intent intent, String key, Serializable value) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(key, value);
		intent.putExtras(bundle);
	}

	public static AdvisoryChatInfo toChatInfo(AdvisoryChatBean chatBean) {
		try {
			// Arguments are positional and must follow the AdvisoryChatInfo constructor order. An
			// unparsable msgTime throws ParseException, which is caught below, so the method
			// returns null.
			AdvisoryChatInfo chatInfo = new AdvisoryChatInfo(
									   	//消息id
									    chatBean.getMsgId(),
									    chatBean.getDoctUser(),
									    chatBean.isLocalMsg(),
									    chatBean.getContent(),
									    chatBean.getSize(),
									    chatBean.isShowDate(),
									    chatBean.getMsgTag(),
									    DateUtils.getDateTimeFormat().parse(chatBean.getMsgTime()).getTime(),
									    chatBean.getMsgState(),
									    chatBean.getMsgType(),
									    chatBean.getQuestionId());
			return chatInfo;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static AdvisoryChatBean toChatBean(AdvisoryChatInfo chatInfo) {
		SimpleDateFormat format = DateUtils.getDateTimeFormat();
		Date date = new Date();
		// Milliseconds are formatted back with the same DateUtils format, so a bean converted by
		// toChatInfo and back yields the same time string, to the precision of that format.
		date.setTime(chatInfo.getMsgTime());
		String dateString = format.format(date);

		AdvisoryChatBean chatBean = new AdvisoryChatBean(chatInfo.getMsgId(),
				chatInfo.getMsgTag(),
				chatInfo.getQuestionId(),
				chatInfo.getDoctUser(),
				chatInfo.getContent(),
				chatInfo.getMsgType(),
				chatInfo.getShowDate(),
				chatInfo.getMsgState(),
				dateString);
		// localMsg is not a constructor argument, so it is copied separately.
		chatBean.setLocalMsg(chatInfo.getIsLocalMsg());
		return chatBean;
	}

	public static List<AdvisoryChatBean> toChatBeans(List<AdvisoryChatInfo> chatInfos) {
		List<AdvisoryChatBean> chatBeans = new ArrayList<>();

		for (AdvisoryChatInfo chatInfo : chatInfos) {
			chatBeans.add(toChatBean(chatInfo));
		}
		return chatBeans;
	}
}
