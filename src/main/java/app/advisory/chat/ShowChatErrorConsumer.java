/*
 * Error handler for the chat-history request that reports failure to the presenter's view, passing
 * no message list and the throwable's message as the reason.
 */
package app.advisory.chat;

import io.reactivex.functions.Consumer;

/**
 * 获取聊天记录失败
 */
class ShowChatErrorConsumer implements Consumer<Throwable> {

    private final AdvisoryChatPresenter presenter;

    ShowChatErrorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onGetChatMessages(
                false
                , null
                , throwable.getMessage());
    }
}
