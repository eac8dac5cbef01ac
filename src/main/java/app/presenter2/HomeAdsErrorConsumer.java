/*
 * Handles a failed ads request by logging its message and stack trace, then reporting failure to
 * the home view with an empty message and null list.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeAdsErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeAdsErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError on getAds:" + throwable.getMessage());
        throwable.printStackTrace();
        presenter.view.onGetAds(false, "", null);
    }
}
