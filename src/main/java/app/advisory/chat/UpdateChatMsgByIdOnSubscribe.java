/*
 * Observable source that sets the stored state of one chat message, found by message id, in the
 * database, then completes without emitting any item.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.dao.MyDaoUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class UpdateChatMsgByIdOnSubscribe implements ObservableOnSubscribe<Void> {

    private final AdvisoryChatPresenter presenter;

    private final int msgId;
    private final int msgState;

    UpdateChatMsgByIdOnSubscribe(AdvisoryChatPresenter presenter, int msgId, int msgState) {
        this.presenter = presenter;
        this.msgId = msgId;
        this.msgState = msgState;
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        MyDaoUtils.updateAdvisoryChatMsgByMsgId(msgId, msgState);
        // Completion is the only signal; if the update throws, subscribe throws and RxJava's
        // create delivers it as onError instead.
        emitter.onComplete();
    }
}
