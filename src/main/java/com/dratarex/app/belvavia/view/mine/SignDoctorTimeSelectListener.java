/*
 * Formats the date chosen in the time picker with DateUtils.getDateFormat and shows the text as
 * the tip of llConfirmTime. The Date object itself is not kept, so the formatted tip text is all
 * that is left of the choice.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.dratarex.app.belvavia.utils.DateUtils;

class SignDoctorTimeSelectListener implements OnTimeSelectListener {
  final SignDoctorActivity activity;

  SignDoctorTimeSelectListener(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    String hourTime = DateUtils.getDateFormat().format(date);
    activity.llConfirmTime.setTips(hourTime);
  }
}
