/*
 * Presenter for the about screen that asks the server about newer versions for a product and code,
 * and hands the answer to the view through AboutVersionSuccessAction or AboutErrorAction.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.AboutActivity;
import app.network.api.BaseApi;
import app.contract.presenter.AboutContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutPresenter extends BasePresenter<AboutActivity> implements AboutContract {

    @Override
    public void checkVersion(int productCode, int code) {
        BaseApi baseApi = RetrofitProvider.getPrimaryRetrofit().create(BaseApi.class);
        // The request runs on the IO scheduler and the callbacks run on the Android main thread,
        // so the view is touched only from the main thread.
        disposables.add(baseApi.checkUpdate(productCode, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AboutVersionSuccessAction(this), new AboutErrorAction(this)));
    }
}
