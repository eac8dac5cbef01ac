/*
 * Hands the merged message list from mergeMessages to the view's append callback on the main
 * thread, and registers its subscription with the presenter so onDestroy can cancel it; errors and
 * completion produce no callback.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ChatMessagesObserver implements Observer<List<AdvisoryChatBean>> {
    final AdvisoryChatPresenter presenter;

    ChatMessagesObserver(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(@NonNull List<AdvisoryChatBean> advisoryChatBean) {
        presenter.view.onAppendChatMessages(advisoryChatBean);
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
