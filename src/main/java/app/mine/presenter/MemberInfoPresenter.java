/*
 * Drives the member information screen through one MemberApi service. Each method sends one
 * request on the io scheduler and observes it on the Android main thread. The reply goes to a pair
 * of consumers that call MemberInfoActivity, and the subscription is added to the inherited
 * disposables. The methods share only the service, the view and the disposables.
 */
package app.mine.presenter;

import app.contract.mine.MemberInfoContract;
import app.network.RetrofitProvider;
import app.network.api.MemberApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MemberInfoPresenter extends BasePresenter<MemberInfoActivity> implements MemberInfoContract {
    /**
     * Built once per presenter from the primary Retrofit instance and reused by every request
     * below.
     */
    private MemberApi memberService = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class);

    /**
     * Sends all ten fields to addMember in parameter order; the reply goes to
     * MemberInfoResultConsumer and MemberInfoErrorConsumer.
     */
    public void updateMemberInfo(int memId, String realname, int relationCode, int gender, String birthday, int idType, String idCardNo, String address, String email, String phone) {
        Disposable disposable = this.memberService.addMember(memId, realname, relationCode, gender, birthday, idType, idCardNo, address, email, phone).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberInfoResultConsumer(this), new MemberInfoErrorConsumer(this));
        this.disposables.add(disposable);
    }

    /**
     * Sends the same ten fields to modifyMember; the results reach onModifyMemberResult.
     */
    public void createMember(int memId, String realname, int relationCode, int gender, String birthday, int idType, String idCardNo, String address, String email, String phone) {
        Disposable disposable = this.memberService.modifyMember(memId, realname, relationCode, gender, birthday, idType, idCardNo, address, email, phone).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberInfoIntResultConsumer(this), new MemberInfoIntErrorConsumer(this));
        this.disposables.add(disposable);
    }

    /**
     * The loaded Member reaches onMemberInfoResult.
     */
    public void loadMemberDetail(int memId) {
        Disposable disposable = this.memberService.getMember(memId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberInfoMemberResultConsumer(this), new MemberInfoMemberErrorConsumer(this));
        this.disposables.add(disposable);
    }

    /**
     * Calls getPatientNoCount for memId; the count reaches onPatientCardCountResult, with 0 on
     * error.
     */
    public void loadMemberSummary(int memId) {
        Disposable disposable = this.memberService.getPatientNoCount(memId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberInfoStatusResultConsumer(this), new MemberInfoStatusErrorConsumer(this));
        this.disposables.add(disposable);
    }
}
