/*
 * Fills LectureIntroFragment's six view fields from the inflated layout and nulls them again in
 * unbind. Each lookup throws if its id is missing. unbind throws on a second call because it
 * clears target first.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class LectureIntroFragment_ViewBinding implements Unbinder {
  private LectureIntroFragment target;

  public LectureIntroFragment_ViewBinding(LectureIntroFragment target, View source) {
    this.target = target;

    // The field-name strings appear only in the error ButterKnife raises when a view is missing or
    // has the wrong type.
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.timeLength = Utils.findRequiredViewAsType(source, R.id.time_length, "field 'timeLength'", TextView.class);
    target.timeLengthMark = Utils.findRequiredViewAsType(source, R.id.time_length_mark, "field 'timeLengthMark'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.ll_view_left_content, "field 'viewContent'");
  }

  @Override
  public void unbind() {
    LectureIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theme = null;
    target.timeLength = null;
    target.timeLengthMark = null;
    target.time = null;
    target.intro = null;
    target.viewContent = null;
  }
}
