/*
 * Fills the banner row holder's two view fields from the inflated banner layout and nulls both on
 * unbind; the target reference is dropped first, so a second unbind fails fast.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.youth.banner.Banner;

public class HomeRecycleViewAdapter$TypeBannerHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.TypeBannerHolder target;

  public HomeRecycleViewAdapter$TypeBannerHolder_ViewBinding(HomeRecycleViewAdapter.TypeBannerHolder target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.home_banner_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // Like the line above, this fails with IllegalStateException when the id is missing or the
    // view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeRecycleViewAdapter.TypeBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.banner = null;
  }
}
