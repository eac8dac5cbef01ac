/*
 * Pages GuideActivity's prebuilt views in a ViewPager, and reads the activity's pages list on
 * every call, so the count and the items follow that list.
 */
package com.dratarex.app.belvavia.view.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
  final GuideActivity activity;

  GuidePagerAdapter(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.pages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Each page view is returned as its own key object, so comparing by identity is enough.
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(activity.pages.get(position));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(activity.pages.get(position));
    return activity.pages.get(position);
  }
}
