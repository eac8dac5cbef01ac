/*
 * Reads the stored messages for a question through MyDaoUtils, converts the records into
 * AdvisoryChatBean objects with ChatUtils and emits that list once, on whatever scheduler the
 * caller subscribes on.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.utils.ChatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

class ChatHistorySource implements ObservableOnSubscribe<List<AdvisoryChatBean>> {
    final AdvisoryChatPresenter presenter;
    final int questionId;

    ChatHistorySource(AdvisoryChatPresenter presenter, int questionId) {
        this.presenter = presenter;
        this.questionId = questionId;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<AdvisoryChatBean>> e) throws Exception {
        List chatInfos = MyDaoUtils.queryAdvisoryChatMessages(questionId);
        List<AdvisoryChatBean> chatBeans = ChatUtils.toChatBeans(chatInfos);
        // Only onNext is called; an exception thrown by the query reaches the observer's onError
        // through Observable.create.
        e.onNext(chatBeans);
    }
}
