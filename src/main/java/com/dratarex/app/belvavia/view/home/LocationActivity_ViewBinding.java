/*
 * Connects LocationActivity to its layout: the caption, both buttons and the area list are looked
 * up by id and cast to their types. Each button gets its own click listener that holds this
 * binding and the activity. unbind nulls the view fields and removes both listeners; after the
 * first call, target is null, so a second call throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.ArrayLayout;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View viewCurrentLocation;

  private View viewGetLocation;

  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    View view;
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_currentlocation, "field 'btnCurrLocation' and method 'onViewClicked'");
    target.btnCurrLocation = Utils.castView(view, R.id.btn_currentlocation, "field 'btnCurrLocation'", Button.class);
    viewCurrentLocation = view;
    view.setOnClickListener(new LocationFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_getlocation, "field 'btnStartLocation' and method 'onViewClicked'");
    target.btnStartLocation = Utils.castView(view, R.id.btn_getlocation, "field 'btnStartLocation'", Button.class);
    viewGetLocation = view;
    view.setOnClickListener(new LocationSecondClickListener(this, target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_location, "field 'mListView'", ArrayLayout.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaption = null;
    target.btnCurrLocation = null;
    target.btnStartLocation = null;
    target.mListView = null;

    // The listeners are removed so the views no longer hold references to this binding or the
    // activity.
    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
    viewGetLocation.setOnClickListener(null);
    viewGetLocation = null;
  }
}
