/*
 * Presenter for the account tab: it fetches the account from the user service, the member record
 * for a user from the member service, and the locally stored user info through the database DAO.
 * Each method starts its work on a new thread via Schedulers.newThread() and delivers results on
 * the Android main thread to a dedicated consumer or observer class. The three methods do not
 * depend on each other and can be called in any order.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.dao.UserInfoDao;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.home.MineFragment;
import app.network.api.MemberApi;
import app.network.api.UserApi;
import app.contract.presenter.MineContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：账户Presenter
 */
public class MinePresenter extends BasePresenter<MineFragment> implements MineContract {
    @Override
    public void getAccountInfo() {
        // Logs each call at error level under the tag MinePresenter.
        LogUtils.logError("MinePresenter", "getAccountInfo");
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class).getUserAccount()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MinePresenterAccountResultConsumer(this), new MinePresenterAccountErrorConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void getUserInfo() {
        UserInfoDao userInfoDao = MyApplication.getInstance().getDaoSession().getUserInfoDao();
        // The DAO read is wrapped in a created Observable so it runs off the main thread;
        // subscribe with an Observer returns void, so unlike the other two methods nothing is
        // added to disposables here.
        io.reactivex.Observable.create(new MineUserInfoDaoSource(this, userInfoDao))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineUserInfoObserver(this));
    }

    @Override
    public void getPatientCard(int userId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(MemberApi.class).getMember(userId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MinePresenterMemberResultConsumer(this), new MinePresenterMemberErrorConsumer(this));
        disposables.add(disposable);
    }
}
