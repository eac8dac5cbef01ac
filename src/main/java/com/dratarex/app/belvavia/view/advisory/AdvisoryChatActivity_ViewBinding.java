/*
 * Connects AdvisoryChatActivity's view fields to the views in its layout by resource id, failing
 * with the quoted field name when a required view is absent. The title-right view, the function
 * switch and the send button all get debounced click listeners that forward to the single
 * onViewClicked, which switches on the view id. The clickable views are kept in fields so unbind
 * can detach their listeners, after it has nulled every bound field on the activity.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.FunctionSwitcher;

public class AdvisoryChatActivity_ViewBinding implements Unbinder {
  private AdvisoryChatActivity target;

  private View sendView;

  private View titleRightView;

  private View functionSwitchView;

  public AdvisoryChatActivity_ViewBinding(final AdvisoryChatActivity target, View source) {
    this.target = target;

    View view;
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_function_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_function_switch, "field 'ivSwitch'", FunctionSwitcher.class);
    functionSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_chat_msg, "field 'rvMsg'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvisoryChatActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.tvTitleRight = null;
    target.etInput = null;
    target.ivSwitch = null;
    target.btnSend = null;
    target.llEdit = null;
    target.flBottom = null;
    target.rvMsg = null;
    target.rootLayout = null;

    // The listeners hold the activity through target, so they are detached to drop that reference.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    functionSwitchView.setOnClickListener(null);
    functionSwitchView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
