/*
 * Supplies a stored UserInfo as an Observable source. It reads sysUserId from UserManager using
 * the view's Context, queries the DAO for rows with that SYS_USER_ID and emits the first one.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.dao.UserInfoDao;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class MineUserInfoDaoSource implements ObservableOnSubscribe<UserInfo> {
    final MinePresenter presenter;
    final UserInfoDao userInfoDao;

    MineUserInfoDaoSource(MinePresenter presenter, UserInfoDao userInfoDao) {
        this.presenter = presenter;
        this.userInfoDao = userInfoDao;
    }

    @Override
    public void subscribe(ObservableEmitter<UserInfo> emitter) throws Exception {
        // The second argument is null; the id is taken straight from the return value.
        int sysUserId = UserManager.getInstance().getSysUserIdWithCallback(this.presenter.view.getContext(), null);
        LogUtils.logError("MinePresenter", "getUserInfoFromDao, sysUserId:" + sysUserId);
        // get(0) needs at least one matching row; with none it throws, and Observable.create turns
        // the throw into onError. No onComplete follows the single onNext.
        emitter.onNext(this.userInfoDao.queryRaw("where SYS_USER_ID=?", String.valueOf(sysUserId)).get(0));
    }
}
