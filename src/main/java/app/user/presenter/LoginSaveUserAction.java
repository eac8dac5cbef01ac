/*
 * Side step on the login reply, run before the view hears the result: on success it resets
 * Retrofit, registers the session with UserManager from the returned token and ids, and stores the
 * user in the local database; otherwise it logs out.
 */
package app.user.presenter;

import app.network.RetrofitProvider;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.UserManager;

import io.reactivex.functions.Consumer;

class LoginSaveUserAction implements Consumer<HttpResult<UserInfo>> {
    final LoginPresenter presenter;

    LoginSaveUserAction(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    public void accept(HttpResult<UserInfo> userInfoHttpResult) throws Exception {
        if (userInfoHttpResult.isSucceed()) {
            UserInfo userInfo = userInfoHttpResult.getData();
            // Reset first, so the member and detail calls onLoginSuccess makes carry the new token.
            RetrofitProvider.resetRetrofit();
            UserManager.getInstance().onLoginSuccess(presenter.view,
                    userInfo.getToken(),
                    userInfo.getSysUserId(),
                    userInfo.getUserId(),
                    userInfo.getMemberId());
            MyDaoUtils.insertOrUpdateUser(userInfo);
        } else {
            // Any reply whose flag is false leads to logout here, before LoginSuccess reports the
            // failure to the view.
            UserManager.getInstance().logout(presenter.view, false);
        }
    }
}
