/*
 * Saves the earphone mode switch through SpUtils under the key earphoneMode on every change. Any
 * code that reads this setting must use the same key.
 */
package com.dratarex.app.belvavia.view.mine;

import android.widget.CompoundButton;

import com.dratarex.app.belvavia.utils.SpUtils;

class SettingEarphoneCheckListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity activity;

  SettingEarphoneCheckListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    SpUtils.putValue(activity, "earphoneMode", isChecked);
  }
}
