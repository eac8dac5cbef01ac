/*
 * Finds the search, scan and location views in the home layout and gives each its own click
 * listener, built from this binding and the fragment; unbind removes them again. findRequiredView
 * throws when an id is absent, so the layout must contain all three.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchView;

  private View scanView;

  /**
   * This is the ll_location container, not the fragment's location text view of the same name.
   */
  private View locationView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new HomeFragmentFirstClickListener(this,target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new HomeFragmentSecondClickListener(this,target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new HomeFragmentThirdClickListener(this,target));
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
