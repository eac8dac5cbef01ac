/*
 * Applies a choice from the chronic disease dialog. It stores the disease id in diseaseTypeId,
 * shows the disease name as llChronic's tip and closes the dialog.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

class SignDoctorChronicItemListener implements OnItemClickListener {
  final SignDoctorActivity activity;

  SignDoctorChronicItemListener(SignDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(DialogPlus adapter, Object holder, View view, int position) {
    // Positions outside 0 to size-1 are ignored and the dialog stays open; with three diseases,
    // position 3 does nothing.
    if (position >= 0 && position < activity.diseases.size()) {
      activity.diseaseTypeId = activity.diseases.get(position).getDiseaseId();
      activity.llChronic.setTips(activity.diseases.get(position).getName());
      activity.dismissAdapterDialog();
    }
  }
}
