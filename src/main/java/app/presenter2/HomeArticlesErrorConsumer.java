/*
 * Handles a failed articles request by logging the message and stack trace, then reporting failure
 * to the view with an empty message and null list.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeArticlesErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeArticlesErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError on getArticles:" + throwable.getMessage());
        throwable.printStackTrace();
        presenter.view.onGetArticles(false, "", null);
    }
}
