/*
 * Logs a failed account-info request and prints its stack trace, without calling the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MinePresenterAccountErrorConsumer implements Consumer<Throwable> {
    final MinePresenter presenter;

    MinePresenterAccountErrorConsumer(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // No view callback runs, so the screen gets no failure signal from this path.
        LogUtils.logError("MinePresenter", "getAccountInfo error:" + throwable.getMessage());
    }
}
