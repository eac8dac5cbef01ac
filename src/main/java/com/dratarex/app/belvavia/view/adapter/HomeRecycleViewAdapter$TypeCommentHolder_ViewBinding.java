/*
 * Binds the comment row holder's single plain View field to the view with the comments id and
 * nulls it on unbind; there is no type cast and no click handling.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeCommentHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeCommentHolder target;

  public HomeRecycleViewAdapter$TypeCommentHolder_ViewBinding(HomeRecycleViewAdapter.TypeCommentHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no such id.
    target.view = Utils.findRequiredView(source, R.id.comments, "field 'view'");
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
