/*
 * Handles a failed lecture request by logging the message and stack trace, then calling
 * onGetTopics with failure, an empty message and a null list.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeLecturesErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeLecturesErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError on getLectures:" + throwable.getMessage());
        throwable.printStackTrace();
        presenter.view.onGetTopics(false, "", null);
    }
}
