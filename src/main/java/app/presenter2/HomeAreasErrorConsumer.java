/*
 * Handles an areas failure, including one thrown by the save step in doOnNext, by printing and
 * logging it and reporting failure with an empty message.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class HomeAreasErrorConsumer implements Consumer<Throwable> {
    final HomePresenter presenter;

    HomeAreasErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("HomeFrgPresenter", "rxError:" + throwable.getMessage());
        presenter.view.onGetAreas(false, "");
    }
}
