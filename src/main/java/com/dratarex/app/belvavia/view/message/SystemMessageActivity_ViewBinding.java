/*
 * Fills `SystemMessageActivity`'s caption, message list and bottom-tips views from its layout and
 * sets them back to null on unbind. Unlike the fragment's binding, it attaches no click listeners.
 */
package com.dratarex.app.belvavia.view.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong type, so a layout without these
    // views fails at bind time.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.rvSysMsg = Utils.findRequiredViewAsType(source, R.id.rv_sys_msg, "field 'rvSysMsg'", UltimateRecyclerView.class);
    target.llBottomTips = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tips, "field 'llBottomTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.rvSysMsg = null;
    target.llBottomTips = null;
  }
}
