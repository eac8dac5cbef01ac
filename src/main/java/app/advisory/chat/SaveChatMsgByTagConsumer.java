/*
 * RxJava consumer that, when a value arrives, inserts or updates the chat message given at
 * construction in the database, matched by tag. The bean written is always the captured one, and
 * the emitted item plays no part.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.MyDaoUtils;

import io.reactivex.functions.Consumer;

/**
 * 写入聊天信息
 */
class SaveChatMsgByTagConsumer implements Consumer<AdvisoryChatBean> {

    private final AdvisoryChatPresenter presenter;

    private final AdvisoryChatBean chatMsg;

    SaveChatMsgByTagConsumer(AdvisoryChatPresenter presenter, AdvisoryChatBean chatMsg) {
        this.presenter = presenter;
        this.chatMsg = chatMsg;
    }

    @Override
    public void accept(AdvisoryChatBean advisoryChatBean) throws Exception {
        MyDaoUtils.insertOrUpdateAdvisoryChatMsgByTag(chatMsg);
    }
}
