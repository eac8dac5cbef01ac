/*
 * Presenter for adding a patient card, built from two requests: addPatientCard asks the hospital
 * service for a card number for a hospital and user, and updateCard sends a card number for a
 * member and hospital to the member service. Each request runs on the IO scheduler, reports back
 * on the main thread through its own success and error callbacks, and its subscription is kept in
 * disposables. Neither method calls the other.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.AddPatientCardActivity;
import app.network.api.HospitalApi;
import app.network.api.MemberApi;
import app.contract.presenter.AddPatientCardContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddPatientCardPresenter extends BasePresenter<AddPatientCardActivity> implements AddPatientCardContract {

    @Override
    public void addPatientCard(int hospitalId, int userId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HospitalApi.class).getCardNo(hospitalId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCardResultAction(this), new AddCardErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void updateCard(int id, int hospitalId, String cardNo) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).addMemberPatientNo(id, hospitalId, cardNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCardBooleanSuccessAction(this), new AddCardBooleanErrorAction(this));
        disposables.add(disposable);
    }
}
