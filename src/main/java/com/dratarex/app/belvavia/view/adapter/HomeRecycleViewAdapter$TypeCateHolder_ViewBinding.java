/*
 * Connects the four quick-entry tiles of the category row to their holder. Each tile is looked up
 * once, stored both in a holder field and in a private reference here, and given a click listener
 * that forwards to the holder's single onViewClicked, which tells the tiles apart by view id. The
 * private references let unbind detach the listeners after the holder's fields have been nulled.
 * unbind may run at most once; a second call throws.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class HomeRecycleViewAdapter$TypeCateHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeCateHolder target;

  private View registerView;

  private View advisoryView;

  private View shoppingView;

  private View smartLeadingView;

  public HomeRecycleViewAdapter$TypeCateHolder_ViewBinding(final HomeRecycleViewAdapter.TypeCateHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that one View instance is stored in the field, kept for
    // unbind and given the listener; each step throws IllegalStateException on a missing id or a
    // wrong type.
    view = Utils.findRequiredView(source, R.id.cl_appointment, "field 'clRegister' and method 'onViewClicked'");
    target.clRegister = Utils.castView(view, R.id.cl_appointment, "field 'clRegister'", ConstraintLayout.class);
    registerView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_advisory, "field 'clAdvisory' and method 'onViewClicked'");
    target.clAdvisory = Utils.castView(view, R.id.cl_advisory, "field 'clAdvisory'", ConstraintLayout.class);
    advisoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shopping, "field 'clShopping' and method 'onViewClicked'");
    target.clShopping = Utils.castView(view, R.id.cl_shopping, "field 'clShopping'", ConstraintLayout.class);
    shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_smart_leading, "field 'clSmartLeading' and method 'onViewClicked'");
    target.clSmartLeading = Utils.castView(view, R.id.cl_smart_leading, "field 'clSmartLeading'", ConstraintLayout.class);
    smartLeadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeCateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRegister = null;
    target.clAdvisory = null;
    target.clShopping = null;
    target.clSmartLeading = null;

    registerView.setOnClickListener(null);
    registerView = null;
    advisoryView.setOnClickListener(null);
    advisoryView = null;
    shoppingView.setOnClickListener(null);
    shoppingView = null;
    smartLeadingView.setOnClickListener(null);
    smartLeadingView = null;
  }
}
