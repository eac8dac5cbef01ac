/*
 * Fills `AboutActivity`'s caption, version text and "new" icon views, and attaches a debounced
 * `AboutClickListener` to the version row. `unbind` clears these fields and removes the listener.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View versionInfoView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has the wrong type; the string names the field
    // or method in that error.
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versonname, "field 'tvVersionName'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_version_info, "method 'onViewClicked'");
    versionInfoView = view;
    // The listener holds both this binding and the activity, so removing it in unbind drops the
    // activity reference.
    view.setOnClickListener(new AboutClickListener(this, target));
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaption = null;
    target.tvVersionName = null;
    target.ivNew = null;

    versionInfoView.setOnClickListener(null);
    versionInfoView = null;
  }
}
