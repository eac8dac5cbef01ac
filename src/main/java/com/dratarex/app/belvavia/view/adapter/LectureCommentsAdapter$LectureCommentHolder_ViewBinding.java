/*
 * Binds the user name, date and comment text views of a lecture comment row to
 * LectureCommentsAdapter.LectureCommentHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor runs this constructor.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class LectureCommentsAdapter$LectureCommentHolder_ViewBinding implements Unbinder {
  private LectureCommentsAdapter.LectureCommentHolder target;

  public LectureCommentsAdapter$LectureCommentHolder_ViewBinding(
      LectureCommentsAdapter.LectureCommentHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field quoted here.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
  }

  @Override
  public void unbind() {
    LectureCommentsAdapter.LectureCommentHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.date = null;
    target.comments = null;
  }
}
