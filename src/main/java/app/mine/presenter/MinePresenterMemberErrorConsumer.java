/*
 * Handles a failed self-member request: it prints the trace, reports onSelfMemberNameLoaded(false,
 * "rxError", ""), then logs.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MinePresenterMemberErrorConsumer implements Consumer<Throwable> {
    final MinePresenter presenter;

    MinePresenterMemberErrorConsumer(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The view is called before the log entry is written; the log text uses the getAccountInfo
        // label.
        this.presenter.view.onSelfMemberNameLoaded(false, "rxError", "");
        LogUtils.logError("MinePresenter", "getAccountInfo error:" + throwable.getMessage());
    }
}
