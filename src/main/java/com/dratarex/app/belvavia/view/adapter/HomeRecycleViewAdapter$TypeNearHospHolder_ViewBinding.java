/*
 * Wires the nearby-hospitals row. The outer container is looked up as a plain field, while the two
 * hospital slots, the "more" text and its arrow each get a field and a debounced click listener
 * that forwards to the holder's onViewClicked. That method tells the four clickable views apart by
 * id, so the text and the arrow share one action. unbind nulls the holder fields first and then
 * detaches each listener through the view references kept here; calling it twice throws.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeNearHospHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeNearHospHolder target;

  private View layoutHosp1View;

  private View layoutHosp2View;

  private View moreHospView;

  private View arrowView;

  public HomeRecycleViewAdapter$TypeNearHospHolder_ViewBinding(final HomeRecycleViewAdapter.TypeNearHospHolder target,
      View source) {
    this.target = target;

    View view;
    // llRoot gets no listener, so it needs no kept reference for unbind.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_hosp1, "field 'rlHosp1' and method 'onViewClicked'");
    target.rlHosp1 = Utils.castView(view, R.id.layout_hosp1, "field 'rlHosp1'", RelativeLayout.class);
    layoutHosp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hosp2, "field 'rlHosp2' and method 'onViewClicked'");
    target.rlHosp2 = Utils.castView(view, R.id.layout_hosp2, "field 'rlHosp2'", RelativeLayout.class);
    layoutHosp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_hosp, "field 'tvMoreHosp' and method 'onViewClicked'");
    target.tvMoreHosp = Utils.castView(view, R.id.tv_more_hosp, "field 'tvMoreHosp'", TextView.class);
    moreHospView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow is bound after the text but dispatches to the same branch in onViewClicked, so
    // tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.iv_arrow_more_hosp, "field 'ivMoreHosp' and method 'onViewClicked'");
    target.ivMoreHosp = Utils.castView(view, R.id.iv_arrow_more_hosp, "field 'ivMoreHosp'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeNearHospHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before touching any field means a later unbind hits the null check above
    // and throws.
    this.target = null;

    target.llRoot = null;
    target.rlHosp1 = null;
    target.rlHosp2 = null;
    target.tvMoreHosp = null;
    target.ivMoreHosp = null;

    // Each listener captures the holder, so clearing it stops the view from keeping the holder
    // reachable.
    layoutHosp1View.setOnClickListener(null);
    layoutHosp1View = null;
    layoutHosp2View.setOnClickListener(null);
    layoutHosp2View = null;
    moreHospView.setOnClickListener(null);
    moreHospView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
