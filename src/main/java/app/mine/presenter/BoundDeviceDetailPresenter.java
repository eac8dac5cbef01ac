/*
 * Sends the unbindDevice request for one device id through HealthApi and routes the outcome to the
 * view's onUnbindResult, through BoundDeviceResultConsumer on a response and
 * BoundDeviceErrorConsumer on an error.
 */
package app.mine.presenter;

import app.contract.mine.BoundDeviceDetailContract;
import app.network.RetrofitProvider;
import app.network.api.HealthApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.mine.BoundDeviceDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BoundDeviceDetailPresenter extends BasePresenter<BoundDeviceDetailActivity> implements BoundDeviceDetailContract {
    public void loadDeviceDetail(int deviceId) {
        HealthApi healthApi = RetrofitProvider.getPrimaryRetrofit().create(HealthApi.class);

        // The request issued is unbindDevice; the network work runs on the IO scheduler and both
        // consumers run on the main thread.
        Disposable disposable = healthApi.unbindDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoundDeviceResultConsumer(this), new BoundDeviceErrorConsumer(this));
        disposables.add(disposable);
    }
}
