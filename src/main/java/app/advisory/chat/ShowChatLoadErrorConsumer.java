/*
 * Error handler that reports a failed load to the presenter's view through
 * onGetAdvisoryInfoResult, with no data and the throwable's message as the reason.
 */
package app.advisory.chat;

import io.reactivex.functions.Consumer;


/**
 * 加载失败时通知界面
 */
class ShowChatLoadErrorConsumer implements Consumer<Throwable> {

    private final AdvisoryChatPresenter presenter;

    ShowChatLoadErrorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onGetAdvisoryInfoResult(
                false
                , null
                , throwable.getMessage());
    }
}
