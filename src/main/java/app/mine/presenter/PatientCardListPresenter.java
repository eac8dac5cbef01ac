/*
 * Presenter for the patient-card list screen that issues five independent requests: delete, list
 * grouped by hospital and set-default on the member service, and nearby hospitals and card balance
 * on the hospital service. Every method builds the service from the primary Retrofit instance,
 * runs the call on the IO scheduler, observes on the Android main thread and keeps the
 * subscription in disposables. Each request has its own success and error callback class, and each
 * pair reports to a different view method, so responses from requests running at the same time are
 * not mixed up.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;
import app.network.api.HospitalApi;
import app.network.api.MemberApi;
import app.contract.presenter.PatientCardListContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PatientCardListPresenter extends BasePresenter<PatientCardListActivity>
        implements PatientCardListContract {

    @Override
    public void deleteCard(int id) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).deleteMemberPatientNo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardDeleteSuccessAction(this), new CardDeleteErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadGroupedCards(int userId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).getMemberPatientNos(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardGroupSuccessAction(this), new CardGroupErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void setDefaultCard(int id) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).setDefaultPatientNo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardSetDefaultSuccessAction(this), new CardSetDefaultErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadHospitals() {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HospitalApi.class).getNearHospitals()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HospListSuccessAction(this), new HospListErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadCardBalance(int id, String cardNo) {
        // id and cardNo go straight to getBalance; the result reaches the view through
        // onBalanceQueried, with null data on any error.
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HospitalApi.class).getBalance(id, cardNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardBalanceSuccessAction(this), new CardBalanceErrorAction(this));
        disposables.add(disposable);
    }
}
