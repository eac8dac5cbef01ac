/*
 * Fills ChatVoiceFragment's microphone and hint fields from the layout and sends back-button taps
 * to its onViewClicked. unbind may run once: it nulls those fields and detaches the listener, and
 * a second call throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.AudioRecordImageView;

public class ChatVoiceFragment_ViewBinding implements Unbinder {
  private ChatVoiceFragment target;

  private View viewBack;

  public ChatVoiceFragment_ViewBinding(final ChatVoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.ivMicroPhone = Utils.findRequiredViewAsType(source, R.id.iv_microphone, "field 'ivMicroPhone'", AudioRecordImageView.class);
    target.tvSpeakState = Utils.findRequiredViewAsType(source, R.id.tv_speak_state, "field 'tvSpeakState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    ChatVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMicroPhone = null;
    target.tvSpeakState = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
