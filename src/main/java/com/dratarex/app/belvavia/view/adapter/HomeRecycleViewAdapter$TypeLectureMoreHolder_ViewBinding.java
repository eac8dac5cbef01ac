/*
 * Binds the lecture "more" header of its row to the holder field and routes its clicks, through a
 * debouncing listener, to the holder's onViewClicked; unbind nulls the field and then removes the
 * listener through the separately kept view reference.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.IconTitleLayout;

public class HomeRecycleViewAdapter$TypeLectureMoreHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeLectureMoreHolder target;

  private View moreView;

  public HomeRecycleViewAdapter$TypeLectureMoreHolder_ViewBinding(final HomeRecycleViewAdapter.TypeLectureMoreHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lecture_more, "field 'iconTitleLayout' and method 'onViewClicked'");
    // Throws if the view with this id is not an IconTitleLayout.
    target.iconTitleLayout = Utils.castView(view, R.id.lecture_more, "field 'iconTitleLayout'", IconTitleLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeLectureMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTitleLayout = null;

    // Removing the listener releases the anonymous class, which captured the holder as its target.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
