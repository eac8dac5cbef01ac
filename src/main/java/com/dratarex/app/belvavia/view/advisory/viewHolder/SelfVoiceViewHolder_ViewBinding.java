/*
 * Binds five child views of a self voice-message row into the fields of a SelfVoiceViewHolder, and
 * clears them again on unbind. The constructor looks each view up by id. findRequiredViewAsType
 * throws if a view is missing or has another type, naming the field in its message. unbind may be
 * called only once, because it nulls the target reference first and a second call throws
 * IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class SelfVoiceViewHolder_ViewBinding implements Unbinder {
  private SelfVoiceViewHolder target;

  public SelfVoiceViewHolder_ViewBinding(SelfVoiceViewHolder target, View source) {
    this.target = target;

    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMessage'", LinearLayout.class);
    target.ivSendFail = Utils.findRequiredViewAsType(source, R.id.iv_send_fail, "field 'ivSendFail'", ImageView.class);
    target.tvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfVoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as used from this point.
    this.target = null;

    // Nulling the fields lets the holder drop its references to this row's views.
    target.llMessage = null;
    target.ivSendFail = null;
    target.tvReadState = null;
    target.tvDuration = null;
    target.ivPlayVoice = null;
  }
}
