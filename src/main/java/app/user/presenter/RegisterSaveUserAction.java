/*
 * Side step on the reply of the login after registration, run before the main-thread switch: when
 * the flag is true it logs the user, resets Retrofit, registers the token and ids with UserManager
 * and stores the user locally.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;

import io.reactivex.functions.Consumer;

class RegisterSaveUserAction implements Consumer<HttpResult<UserInfo>> {
    final RegisterPresenter presenter;

    RegisterSaveUserAction(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(HttpResult<UserInfo> userInfoHttpResult) throws Exception {
        // Unlike LoginSaveUserAction, a false flag does nothing here and no logout is made;
        // RegisterLoginSuccess then reports the failure.
        if (userInfoHttpResult.isSucceed()) {
            UserInfo userInfo = userInfoHttpResult.getData();
            LogUtils.logInfo("userInfo:"+ userInfo);
            // Reset first, so the member and detail calls onLoginSuccess makes carry the new token.
            RetrofitProvider.resetRetrofit();
            UserManager.getInstance().onLoginSuccess(presenter.view,
                    userInfo.getToken(),
                    userInfo.getSysUserId(),
                    userInfo.getUserId(),
                    userInfo.getMemberId());
            MyDaoUtils.insertOrUpdateUser(userInfo);
        }
    }
}
