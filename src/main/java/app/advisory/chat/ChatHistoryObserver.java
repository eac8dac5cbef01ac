/*
 * Receives the chat messages read from the local database and passes them to the view with a
 * success flag, or reports failure with no list and the exception message.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ChatHistoryObserver implements Observer<List<AdvisoryChatBean>> {
    final AdvisoryChatPresenter presenter;

    ChatHistoryObserver(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Registers the subscription with the presenter, because loadLocalMessages keeps no
        // Disposable of its own and onDestroy could not cancel it otherwise.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(@NonNull List<AdvisoryChatBean> advisoryChatBeans) {
        presenter.view.onGetChatMessagesFromDao(true, advisoryChatBeans, "");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        presenter.view.onGetChatMessagesFromDao(false, null, e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
