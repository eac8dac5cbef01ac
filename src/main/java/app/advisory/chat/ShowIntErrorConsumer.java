/*
 * Error handler for the system-user-id request that prints the stack trace, then tells the
 * presenter's view the lookup failed, passing -1 as the id and the throwable's message.
 */
package app.advisory.chat;

import io.reactivex.functions.Consumer;

/**
 * 取得系统用户Id 失败
 */
class ShowIntErrorConsumer implements Consumer<Throwable> {

    private final AdvisoryChatPresenter presenter;

    ShowIntErrorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenter.view.onGetSysUserId(
                false
                , -1
                , throwable.getMessage());
    }
}
