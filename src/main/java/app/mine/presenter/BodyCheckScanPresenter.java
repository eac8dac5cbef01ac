/*
 * Drives the body-check scan screen through two ReportApi requests: submitBodyCheck starts a test
 * for a patient and device, and fetchScanResult resolves a scanned id string. Each request runs on
 * the IO scheduler and delivers to the main thread, where a result consumer and an error consumer
 * report back through the presenter's view. Both subscriptions are kept in the inherited
 * disposables container.
 */
package app.mine.presenter;

import app.contract.mine.BodyCheckScanContract;
import app.network.RetrofitProvider;
import app.network.api.ReportApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.mine.BodyCheckScanActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BodyCheckScanPresenter extends BasePresenter<BodyCheckScanActivity> implements BodyCheckScanContract {

    public void submitBodyCheck(int patientId, String deviceSN) {
        // A fresh ReportApi proxy is created on each call from the primary Retrofit instance.
        ReportApi reportApi = RetrofitProvider.getPrimaryRetrofit().create(ReportApi.class);
        Disposable disposable = reportApi.startTest(patientId, deviceSN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BodyCheckResultConsumer(this), new BodyCheckErrorConsumer(this));
        disposables.add(disposable);
    }

    public void fetchScanResult(String idString) {
        ReportApi reportApi = RetrofitProvider.getPrimaryRetrofit().create(ReportApi.class);
        Disposable disposable = reportApi.resolveDevice(idString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BodyCheckMsgConsumer(this), new BodyCheckMsgErrorConsumer(this));
        disposables.add(disposable);
    }
}
