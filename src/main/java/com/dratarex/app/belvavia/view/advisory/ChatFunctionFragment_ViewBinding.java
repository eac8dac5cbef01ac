/*
 * Wires the five action views of ChatFunctionFragment's layout to its onViewClicked and removes
 * that wiring on unbind. The constructor looks up each view by id, where Utils.findRequiredView
 * throws if the id is absent. It then keeps a reference to the view and installs a debounced
 * listener that passes the clicked view on. unbind may run once: it clears the target first, then
 * detaches and drops every listener, and a second call throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private ChatFunctionFragment target;

  private View viewVoice;

  private View viewVideo;

  private View viewImage;

  private View viewGift;

  private View viewAppointment;

  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onViewClicked'");
    viewVoice = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step that the previous click posted. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onViewClicked'");
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means the views no longer reach the fragment through the anonymous
    // listener classes.
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
  }
}
