/*
 * Reports the login reply's succeed flag and message to the view and logs both; replies whose flag
 * is false also end here, since only thrown errors go to LoginError.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class LoginSuccess implements Consumer<HttpResult<UserInfo>> {
    final LoginPresenter presenter;

    LoginSuccess(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    @Override
    public void accept(HttpResult<UserInfo> userInfoHttpResult) {
        presenter.view.onLoginResult(userInfoHttpResult.isSucceed(), userInfoHttpResult.getMsg());
        LogUtils.logInfo("loginResult:" + userInfoHttpResult.isSucceed() + ", msg:" + userInfoHttpResult.getMsg());
    }
}
