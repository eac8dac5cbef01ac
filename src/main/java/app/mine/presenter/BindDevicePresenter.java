/*
 * Presenter for the device-binding screen with two independent requests: bindDevice sends an id, a
 * hospital id and a device serial to the health service, and loadMembers fetches the members for
 * an id from the member service. Both run on the IO scheduler, deliver results on the main thread
 * through dedicated callback classes, and store their subscriptions in disposables.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.BindDeviceActivity;
import app.network.api.HealthApi;
import app.network.api.MemberApi;
import app.contract.presenter.BindDeviceContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindDevicePresenter extends BasePresenter<BindDeviceActivity> implements BindDeviceContract {

    @Override
    public void bindDevice(int id, int hospitalId, String deviceSN) {
        // The boolean callbacks report the bind outcome to showBindResult, while member results go
        // to onMembersLoaded.
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HealthApi.class).bindDevice(id, hospitalId, deviceSN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindDeviceBooleanSuccessAction(this), new BindDeviceBooleanErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadMembers(int id) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).getMembers(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindDeviceMembersSuccessAction(this), new BindDeviceErrorAction(this));
        disposables.add(disposable);
    }
}
