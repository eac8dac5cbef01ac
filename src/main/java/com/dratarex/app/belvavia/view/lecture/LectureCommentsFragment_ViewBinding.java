/*
 * Binds LectureCommentsFragment's recycler view and its content container from the fragment's root
 * view; unbind nulls both and may run only once.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class LectureCommentsFragment_ViewBinding implements Unbinder {
  private LectureCommentsFragment target;

  public LectureCommentsFragment_ViewBinding(LectureCommentsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lecture_comments, "field 'recyclerView'", UltimateRecyclerView.class);
    // LectureDetailActivity.updateTabViews shows or hides this container through the fragment's
    // static instance when tabs switch.
    target.viewContent = Utils.findRequiredView(source, R.id.ll_view_rightcontent, "field 'viewContent'");
  }

  @Override
  public void unbind() {
    LectureCommentsFragment target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewContent = null;
  }
}
