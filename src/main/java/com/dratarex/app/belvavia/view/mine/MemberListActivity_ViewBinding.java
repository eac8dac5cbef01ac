/*
 * Wires MemberListActivity's view fields to the inflated layout and puts click listeners on the
 * title-right and back views. Each lookup throws with the quoted description if the id is missing
 * or has the wrong type. unbind undoes the wiring exactly once, clearing the fields and detaching
 * both listeners.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewTitleRight;
  private View viewBack;

  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new MemberListViewClickListener(this,target));
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new MemberListClickListener(this,target));
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // line is bound as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing everything twice.
    this.target = null;

    target.tvCaption = null;
    target.tvTitleRight = null;
    target.ultimateRecyclerView = null;
    target.ivBack = null;
    target.title = null;
    target.tvTips = null;
    target.line = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
