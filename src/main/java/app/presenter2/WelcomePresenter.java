/*
 * Loads data for the welcome screen: token validation and gateway information. Each is subscribed
 * off the main thread, with results delivered to WelcomeActivity through consumer classes.
 */
package app.presenter2;

import app.contract.home.WelcomeContract;
import app.network.RetrofitProvider;
import app.network.api.BaseApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenter<WelcomeActivity> implements WelcomeContract {
    private UserApi api;

    public WelcomePresenter() {
    }

    public void validateToken(int userId, String token) {
        // The API is created on every call, not in the empty constructor, so it is built from the
        // primary Retrofit instance current at call time.
        api = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class);
        // doOnNext is declared before subscribeOn, but subscribeOn still moves the whole upstream,
        // so the save step runs on the IO thread before the callbacks.
        Disposable disposable = api.validateToken(userId, token)
                .doOnNext(new WelcomeSaveTokenConsumer(this, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelcomeTokenConsumer(this, token),
                        new WelcomeTokenErrorConsumer(this));
        disposables.add(disposable);
    }

    public void getGateWayInfo(int type, int imei, int curVersionCode, int channel) {
        // Uses the default Retrofit rather than the primary one, and a new thread per request.
        Disposable disposable = RetrofitProvider.getDefaultRetrofit()
                .create(BaseApi.class)
                .getGateway(type, imei, curVersionCode, channel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelcomeGateWayConsumer(this), new WelcomeGateWayErrorConsumer(this));
        disposables.add(disposable);

    }

}
