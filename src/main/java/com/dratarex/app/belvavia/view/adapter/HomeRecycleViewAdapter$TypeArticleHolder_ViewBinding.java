/*
 * Fills the article row holder's nested list field from the inflated row when ButterKnife binds
 * that holder, and nulls it again on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeArticleHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeArticleHolder target;

  public HomeRecycleViewAdapter$TypeArticleHolder_ViewBinding(HomeRecycleViewAdapter.TypeArticleHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in the quoted text, if the row has no view
    // with this id or that view is not a RecyclerView.
    target.rvtype = Utils.findRequiredViewAsType(source, R.id.rv_homepageradapter_artist, "field 'rvtype'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvtype = null;
  }
}
