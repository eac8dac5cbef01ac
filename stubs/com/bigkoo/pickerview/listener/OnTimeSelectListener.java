package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the unserved Android-PickerView library: told the date the user confirmed in a
 * TimePickerView (v is the picker's view).
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
