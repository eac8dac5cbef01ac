/*
 * Logs a failed service-number request and reports failure with an empty message and null list to
 * the view.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeServiceNumsErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeServiceNumsErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError on getArticles:" + throwable.getMessage());
        throwable.printStackTrace();
        presenter.view.onGetServiceNum(false, "", null);
        // Clearing the flag here as well ensures a failed request does not block later
        // loadServiceNums calls.
        presenter.loading = false;
    }
}
