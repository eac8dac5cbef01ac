/*
 * Loads system messages one page at a time. loadSystemMessages asks MessageApi for a page on the
 * io scheduler and delivers it on the main thread to SystemMessageListResultConsumer, or to
 * SystemMessageListErrorConsumer on failure.
 */
package app.belvavia.presenter.message;

import app.contract.message.SystemMessageContract;
import app.network.RetrofitProvider;
import app.network.api.MessageApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.message.SystemMessageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SystemMessagePresenter extends BasePresenter<SystemMessageActivity> implements SystemMessageContract {
    /**
     * page and size go to getAllSystemMessages unchanged; no range check is made here.
     */
    public void loadSystemMessages(int page, int size) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit()
                .create(MessageApi.class)
                .getAllSystemMessages(page, size).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemMessageListResultConsumer(this), new SystemMessageListErrorConsumer(this));
        // Each call adds its own entry to the inherited disposables.
        disposables.add(disposable);
    }
}
