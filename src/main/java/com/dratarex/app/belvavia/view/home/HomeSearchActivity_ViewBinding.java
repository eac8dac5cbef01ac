/*
 * Assigns the activity's waveLineView and etSearch fields from the layout, requiring each to exist
 * with the right type, and attaches a click listener to the voice icon. unbind nulls both fields
 * and detaches the listener.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

import jaygoo.widget.wlv.WaveLineView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View voiceView;

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.waveLineView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", WaveLineView.class);
    target.etSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_voice, "method 'showvoice'");
    voiceView = view;
    view.setOnClickListener(new HomeSearchVoiceClickListener(this,target));
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the field is cleared, so its fields can still be
    // nulled; a second unbind throws.
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLineView = null;
    target.etSearch = null;

    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
