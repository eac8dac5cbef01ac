/*
 * Presenter for signing up with a doctor: it loads a doctor's info, loads the members for an id,
 * loads the list of chronic diseases and saves a disease record for a member. Each of the four
 * requests runs on the IO scheduler, returns on the Android main thread through its own success
 * and error callback pair, and is kept in disposables. The requests are independent; signDoctor
 * sends whatever disease id and names the caller supplies, without checking them against the
 * loadDiseases results.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.SignDoctorActivity;
import app.network.api.DoctorApi;
import app.network.api.HealthApi;
import app.network.api.MemberApi;
import app.contract.presenter.SignDoctorContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignDoctorPresenter extends BasePresenter<SignDoctorActivity> implements SignDoctorContract {

    @Override
    public void loadDoctor(int id) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(DoctorApi.class).getDoctorInfo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignDoctorDoctorSuccessAction(this), new SignDoctorDoctorErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadSignMembers(int id) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).getMembers(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignDoctorMembersSuccessAction(this), new SignDoctorErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void signDoctor(int id, int diseaseId, String disease, String doctor, String recorder) {
        // The five arguments go to saveMemberDisease in the order received; on success the view
        // gets the flag, message and returned Integer, on error "rxError" and 0.
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HealthApi.class).saveMemberDisease(id, diseaseId, disease, doctor, recorder)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignDoctorIntSuccessAction(this), new SignDoctorIntErrorAction(this));
        disposables.add(disposable);
    }

    @Override
    public void loadDiseases() {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(HealthApi.class).getChronicDiseases()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignDoctorDiseaseSuccessAction(this), new SignDoctorDiseaseErrorAction(this));
        disposables.add(disposable);
    }
}
