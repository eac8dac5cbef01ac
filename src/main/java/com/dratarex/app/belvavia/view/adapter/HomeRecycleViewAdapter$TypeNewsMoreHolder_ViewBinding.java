/*
 * Binds the news "more" header to the holder's iconTitleLayout and sends its debounced clicks to
 * the holder's onViewClicked, which opens the article list page; unbind nulls the field, then
 * removes the listener through the kept view.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.IconTitleLayout;

public class HomeRecycleViewAdapter$TypeNewsMoreHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeNewsMoreHolder target;

  private View moreView;

  public HomeRecycleViewAdapter$TypeNewsMoreHolder_ViewBinding(final HomeRecycleViewAdapter.TypeNewsMoreHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error thrown for a missing view
    // points at either use.
    view = Utils.findRequiredView(source, R.id.articlemore, "field 'iconTitleLayout' and method 'onViewClicked'");
    target.iconTitleLayout = Utils.castView(view, R.id.articlemore, "field 'iconTitleLayout'", IconTitleLayout.class);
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
    HomeRecycleViewAdapter.TypeNewsMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTitleLayout = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
