/*
 * Fills the lecture row holder's nested list field when ButterKnife binds that holder and nulls it
 * on unbind; it uses the same view id as the article row binding because both rows inflate the
 * same layout.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeLectureHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeLectureHolder target;

  public HomeRecycleViewAdapter$TypeLectureHolder_ViewBinding(HomeRecycleViewAdapter.TypeLectureHolder target,
      View source) {
    this.target = target;

    target.rvtype = Utils.findRequiredViewAsType(source, R.id.rv_homepageradapter_artist, "field 'rvtype'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeLectureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvtype = null;
  }
}
