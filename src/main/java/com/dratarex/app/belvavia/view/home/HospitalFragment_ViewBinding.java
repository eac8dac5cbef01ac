/*
 * Connects HospitalFragment to its layout by looking up R.id.root_layout as a ConstraintLayout
 * into mRootLayout. unbind clears it and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package com.dratarex.app.belvavia.view.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HospitalFragment_ViewBinding implements Unbinder {
  private HospitalFragment target;

  public HospitalFragment_ViewBinding(HospitalFragment target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
  }
}
