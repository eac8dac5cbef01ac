/*
 * Looks up the saved draft text for a question through MyDaoUtils and emits it once for loadDraft;
 * a query exception, or a null draft rejected by RxJava 2's emitter, becomes an error.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.dao.MyDaoUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class DraftLoader implements ObservableOnSubscribe<String> {
    final AdvisoryChatPresenter presenter;
    final int questionId;

    DraftLoader(AdvisoryChatPresenter presenter, int questionId) {
        this.presenter = presenter;
        this.questionId = questionId;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
        String draft = MyDaoUtils.getDraftInfo(questionId);
        e.onNext(draft);
    }
}
