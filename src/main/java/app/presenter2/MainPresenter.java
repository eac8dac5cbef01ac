/*
 * Runs the main screen's background requests (token validation, unread system-message count and
 * the top hospital notice), each observed on the main thread and handled by consumer classes that
 * call the view. Every subscription goes into the inherited disposables container; the token and
 * message-count subscriptions are also kept in fields so cancelValidateToken and release can
 * cancel them alone.
 */
package app.presenter2;

import app.contract.home.MainContract;
import app.network.RetrofitProvider;
import app.network.api.HospitalApi;
import app.network.api.MessageApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.view.home.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract {
    UserApi api;
    /**
     * Holds only the latest loadSysMsgNum subscription; each call overwrites it, so release
     * cancels just the most recent one.
     */
    Disposable disposable;
    Disposable tokenDisposable;

    public MainPresenter() {
        api = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
    }

    /**
     * The save step runs on the IO thread before the main-thread callback, so onTokenValidated
     * arrives only after login state has been updated or cleared.
     */
    public void validateToken(int userId, String token) {
        tokenDisposable = api.validateToken(userId, token)
                .subscribeOn(Schedulers.io())
                .doOnNext(new MainSaveTokenConsumer(this, userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainTokenConsumer(this, token), new MainTokenErrorConsumer(this));
        disposables.add(tokenDisposable);
    }

    public void cancelValidateToken() {
        if (tokenDisposable != null && !tokenDisposable.isDisposed()) {
            tokenDisposable.dispose();
        }
    }

    public void loadSysMsgNum() {
        disposable = RetrofitProvider.getPrimaryRetrofit()
                .create(MessageApi.class)
                .getNewSystemMessageCount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainSysMsgNumConsumer(this), new MainSysMsgNumErrorConsumer(this));
        disposables.add(disposable);
    }

    public void loadHospitalNotice() {
        HospitalApi hospitalApi = RetrofitProvider.getPrimaryRetrofit().create(HospitalApi.class);
        disposables.add(hospitalApi.getTopNotice(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainHospitalNoticeConsumer(this), new MainHospitalNoticeErrorConsumer(this)));
    }

    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
