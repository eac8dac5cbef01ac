/*
 * Receives a loaded UserInfo and forwards it to onUserInfoLoaded, sending null there on error.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.dao.entity.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MineUserInfoObserver implements Observer<UserInfo> {
    final MinePresenter presenter;

    MineUserInfoObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored in the presenter's disposables, the same collection its network requests use.
        this.presenter.disposables.add(disposable);
    }

    @Override
    public void onNext(UserInfo userInfo) {
        this.presenter.view.onUserInfoLoaded(userInfo);
    }

    @Override
    public void onError(Throwable t) {
        // null tells the view of the failure; the stack trace is printed after the view call.
        this.presenter.view.onUserInfoLoaded(null);
        t.printStackTrace();
    }

    /**
     * Completion needs no action, since the view was already called in onNext.
     */
    @Override
    public void onComplete() {
    }
}
