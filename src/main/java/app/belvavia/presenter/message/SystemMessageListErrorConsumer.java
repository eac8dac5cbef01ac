/*
 * Handles a failed getAllSystemMessages request: it prints and logs the error, then reports
 * failure to the system message view.
 */
package app.belvavia.presenter.message;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class SystemMessageListErrorConsumer implements Consumer<Throwable> {
    final SystemMessagePresenter presenter;

    SystemMessageListErrorConsumer(SystemMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("getAllSystemMessages rxError:" + throwable.getMessage());
        // Reports isLast true, a count of 0 and a null list, with "rxError" as the message.
        this.presenter.view.onGetHistorySystemMessages(false, "rxError", true, 0, null);
    }
}
