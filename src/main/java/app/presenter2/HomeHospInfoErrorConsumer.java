/*
 * Handles a failed hospital search by logging the message and stack trace, then telling the view
 * onGetNearHosp failed with an empty message and null list.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeHospInfoErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeHospInfoErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError on getArticles:" + throwable.getMessage());
        throwable.printStackTrace();
        presenter.view.onGetNearHosp(false, "", null);
    }
}
