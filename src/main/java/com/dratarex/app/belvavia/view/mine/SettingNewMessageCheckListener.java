/*
 * Saves the new-message reminder switch through SpUtils under the key newMessageRemind each time
 * it flips. Readers of this setting must use the same key.
 */
package com.dratarex.app.belvavia.view.mine;

import android.widget.CompoundButton;

import com.dratarex.app.belvavia.utils.SpUtils;

class SettingNewMessageCheckListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity activity;

  SettingNewMessageCheckListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    SpUtils.putValue(activity, "newMessageRemind", isChecked);
  }
}
