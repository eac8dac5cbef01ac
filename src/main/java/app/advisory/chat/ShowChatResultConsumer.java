/*
 * Success handler for the chat-history request that forwards the HTTP result to the presenter's
 * view unchanged: its success flag, its message list and its message text.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 获取到聊天记录，加载到UI
 */
class ShowChatResultConsumer implements Consumer<HttpResult<List<AdvisoryChatBean>>> {

    private final AdvisoryChatPresenter presenter;

    ShowChatResultConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<AdvisoryChatBean>> result) throws Exception {
        // The flag is passed as given, so a result marked unsuccessful is also reported through
        // this same call.
        presenter.view.onGetChatMessages(
                result.isSucceed()
                , result.getData()
                , result.getMsg());
    }
}
