/*
 * Binds the quick-guide row. The root container is both a field and the only click target,
 * forwarding debounced clicks to the holder's onViewClicked. The two tip texts and the arrow image
 * are lookup-only fields. unbind clears all four fields and the root's listener, and a second call
 * throws.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeQuickGuideHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeQuickGuideHolder target;

  private View rootView;

  public HomeRecycleViewAdapter$TypeQuickGuideHolder_ViewBinding(final HomeRecycleViewAdapter.TypeQuickGuideHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onViewClicked'");
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    rootView = view;
    // The whole card is one click area; the holder ignores which view was clicked and always opens
    // the same page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener here, so unbind has nothing to detach for them.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_service_content2, "field 'tvContent2'", TextView.class);
    target.ivServiceArrow = Utils.findRequiredViewAsType(source, R.id.iv_service_arrow, "field 'ivServiceArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeQuickGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.ivServiceArrow = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
