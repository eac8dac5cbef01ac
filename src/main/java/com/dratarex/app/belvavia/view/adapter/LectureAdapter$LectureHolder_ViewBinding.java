/*
 * Binds the root layout, image and two text views of a lecture row to
 * LectureAdapter.LectureHolder, and releases them on unbind. LectureHolder's constructor starts
 * this binding with ButterKnife.bind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class LectureAdapter$LectureHolder_ViewBinding implements Unbinder {
  private LectureAdapter.LectureHolder target;

  public LectureAdapter$LectureHolder_ViewBinding(LectureAdapter.LectureHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the inflated layout or the view is not
    // of the given class. The quoted field name appears in that message.
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_lecture_item_root, "field 'root'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_lec_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_lec_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LectureAdapter.LectureHolder target = this.target;
    // Once target has been cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.imageView = null;
    target.title = null;
    target.subtitle = null;
  }
}
