/*
 * Backs the member list screen with three requests on one MemberApi service: delete a member,
 * fetch members and set a default member. Each request runs on the io scheduler and is observed on
 * the Android main thread. Each reports to MemberListActivity through its own pair of consumers
 * and is added to the inherited disposables.
 */
package app.mine.presenter;

import app.contract.mine.MemberListContract;
import app.network.RetrofitProvider;
import app.network.api.MemberApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.mine.MemberListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class MemberListPresenter extends BasePresenter<MemberListActivity> implements MemberListContract {
    /**
     * Created once per presenter and shared by all three methods.
     */
    private MemberApi memberService = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class);

    /**
     * Calls deleteMember for memId; the outcome reaches onDeleteResult.
     */
    public void loadMemberList(int memId) {
        Disposable disposable = this.memberService.deleteMember(memId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberListBooleanResultConsumer(this), new MemberListErrorConsumer(this));
        this.disposables.add(disposable);
    }

    /**
     * returnType is passed to getMembers unchanged; members arrive through onMembersLoaded.
     */
    public void loadMemberListByType(int returnType) {
        Disposable disposable = this.memberService.getMembers(returnType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberListResultConsumer(this), new MemberListResultErrorConsumer(this));
        this.disposables.add(disposable);
    }

    /**
     * Calls setDefaultMember for memId; the outcome reaches onSetDefaultResult.
     */
    public void loadMemberStatus(int memId) {
        Disposable disposable = this.memberService.setDefaultMember(memId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberListStatusResultConsumer(this), new MemberListStatusErrorConsumer(this));
        this.disposables.add(disposable);
    }
}
