/*
 * Presenter that submits a body-check result string for a user to the report service and reports
 * completion to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.BodyCheckActivity;
import app.network.api.ReportApi;
import app.contract.presenter.BodyCheckContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BodyCheckPresenter extends BasePresenter<BodyCheckActivity>
        implements BodyCheckContract {

    @Override
    public void submitBodyCheck(int userId, String result) {
        ReportApi reportApi = RetrofitProvider.getPrimaryRetrofit().create(ReportApi.class);
        // Runs on the IO scheduler with callbacks on the main thread; a server-reported failure
        // arrives in BodyCheckIntSuccessAction with a false flag, while errors raised by the
        // request go to BodyCheckErrorAction.
        disposables.add(reportApi.completeTest(userId, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BodyCheckIntSuccessAction(this), new BodyCheckErrorAction(this)));
    }
}
