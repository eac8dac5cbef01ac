/*
 * Fills `MessageFragment`'s view fields from the inflated layout and attaches debounced click
 * listeners to the my-doctor and notify rows, both forwarding to `onViewClicked`. `unbind` undoes
 * every assignment and listener so the fragment's views can be released.
 */
package com.dratarex.app.belvavia.view.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View myDoctorView;

  private View notifyView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws when an id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.historyListTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_list_title, "field 'historyListTitle'", TextView.class);
    target.tvSysMsgRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_red_point, "field 'tvSysMsgRedPoint'", TextView.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_my_doctor, "method 'onViewClicked'");
    myDoctorView = view;
    // Each listener holds both this binding and the fragment, and only the fragment is used on a
    // click.
    view.setOnClickListener(new MyDoctorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cl_belvavia_notify, "method 'onViewClicked'");
    notifyView = view;
    view.setOnClickListener(new NotifyClickListener(this, target));
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.historyListTitle = null;
    target.tvSysMsgRedPoint = null;
    target.rvMsgList = null;

    // Listeners are removed so the row views stop referencing the fragment after unbind.
    myDoctorView.setOnClickListener(null);
    myDoctorView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
  }
}
