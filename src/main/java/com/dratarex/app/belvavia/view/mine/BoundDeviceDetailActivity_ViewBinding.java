/*
 * Connects the device-detail screen's views to its fields and routes the unbind button's clicks to
 * the screen's onViewClicked; unbind() reverses all of it and can run only once per binding.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class BoundDeviceDetailActivity_ViewBinding implements Unbinder {
  private BoundDeviceDetailActivity target;

  /**
   * Kept so that unbind() can detach the click listener set in the constructor.
   */
  private View btnUnbind;

  public BoundDeviceDetailActivity_ViewBinding(final BoundDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCaption = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvBinder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_binder, "field 'tvBinder'", TextView.class);
    target.tvDeviceName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_devicename, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_devicenum, "field 'tvDeviceNum'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_unbind, "method 'onViewClicked'");
    btnUnbind = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoundDeviceDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.tvBinder = null;
    target.tvDeviceName = null;
    target.tvDeviceNum = null;

    btnUnbind.setOnClickListener(null);
    btnUnbind = null;
  }
}
