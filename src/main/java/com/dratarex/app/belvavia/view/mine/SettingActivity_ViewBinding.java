/*
 * Binds SettingActivity's caption and both switches from a source view, and gives four rows
 * debounced click listeners that all forward to onViewClicked, which tells them apart by id. Each
 * row view is kept in a field only so that unbind can detach its listener. unbind also nulls the
 * activity fields and throws if it runs twice.
 */
package com.dratarex.app.belvavia.view.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class SettingActivity_ViewBinding implements Unbinder {

  private SettingActivity target;

  private View clearChatHistoryView;

  private View clearDataCacheView;

  private View feedBackView;

  private View aboutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent, so all seven views must exist in the
    // layout.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.switchNewMessage = Utils.findRequiredViewAsType(source, R.id.switch_new_message, "field 'switchNewMessage'", SwitchCompat.class);
    target.switchEarphoneMode = Utils.findRequiredViewAsType(source, R.id.switch_earphone_mode, "field 'switchEarphoneMode'", SwitchCompat.class);

    clearChatHistoryView = Utils.findRequiredView(source, R.id.clear_chat_history, "method 'onViewClicked'");
    // The debouncing listener ignores a rapid repeat click, so a fast double tap does not start
    // the same clear action twice.
    clearChatHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    clearDataCacheView = Utils.findRequiredView(source, R.id.clear_data_cache, "method 'onViewClicked'");
    clearDataCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    feedBackView = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onViewClicked'");
    feedBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    aboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.tvCaption = null;
    target.switchNewMessage = null;
    target.switchEarphoneMode = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    clearChatHistoryView.setOnClickListener(null);
    clearChatHistoryView = null;
    clearDataCacheView.setOnClickListener(null);
    clearDataCacheView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
