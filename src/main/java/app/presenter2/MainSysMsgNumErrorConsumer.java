/*
 * Logs a failed count request and reports it as unsuccessful with a count of 0, so the view
 * receives a number rather than null.
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MainSysMsgNumErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    MainSysMsgNumErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("getNewSysMsgNum fail, rxError:" + throwable.getMessage());
        presenter.view.onSysMsgNumGot(false, "", 0);
    }
}
