/*
 * Observable source that updates the stored chat message matching a tag, setting its state and a
 * second value, then completes without emitting any item.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class UpdateMsgByTagOnSubscribe implements ObservableOnSubscribe<Void> {

    private final AdvisoryChatPresenter presenter;

    private final String msgTag;
    private final int msgState;
    private final int msgValue;

    UpdateMsgByTagOnSubscribe(AdvisoryChatPresenter presenter, String msgTag, int msgState, int msgValue) {
        this.presenter = presenter;
        this.msgTag = msgTag;
        this.msgState = msgState;
        this.msgValue = msgValue;
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        // Logs the current thread's name, showing which scheduler ran the update.
        LogUtils.logError("AdvisoryChatPresenter", "updateMsgById, thread:" + Thread.currentThread().getName());
        // A throw here skips onComplete; RxJava's create turns it into onError.
        MyDaoUtils.updateAdvisoryChatMsgByMsgTag(msgTag, msgState, msgValue);
        emitter.onComplete();
    }
}
