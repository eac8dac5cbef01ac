/*
 * Opens the tapped banner's ad link in the web view screen, started from the adapter's context.
 */
package com.dratarex.app.belvavia.view.adapter;

import com.dratarex.app.belvavia.bean.Ads;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.youth.banner.listener.OnBannerListener;

class BannerClickListener implements OnBannerListener {
    final HomeRecycleViewAdapter adapter;

    BannerClickListener(HomeRecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position is used directly as the index into the adapter's ads list, so the
        // two must stay in the same order.
        Ads ad = adapter.ads.get(position);

        WebViewActivity.start(adapter.context, ad.getAdUrl(),0);
    }
}
