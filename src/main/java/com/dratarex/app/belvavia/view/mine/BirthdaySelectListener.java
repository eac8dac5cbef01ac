/*
 * Takes a date chosen in the birthday picker and writes it both to the birthday row's tips and to
 * the member being edited.
 */
package com.dratarex.app.belvavia.view.mine;

import android.graphics.Color;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

class BirthdaySelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    final MemberInfoActivity activity;

    BirthdaySelectListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded, so 5 March 2020
        // becomes "2020-3-5".
        String birthday = c.get(Calendar.YEAR) + "-"
                + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        activity.llBirthday.setTipsColored(birthday, Color.BLACK);
        activity.member.setBirthdayNew(birthday);
    }
}
