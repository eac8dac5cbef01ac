/*
 * Reports the reply of the login after registration to onLoginResult with its succeed flag and
 * message, then logs both; it runs on the main thread after RegisterSaveUserAction has already
 * handled the reply.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class RegisterLoginSuccess implements Consumer<HttpResult<UserInfo>> {
    final RegisterPresenter presenter;

    RegisterLoginSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(HttpResult<UserInfo> userInfoHttpResult) {
        presenter.view.onLoginResult(userInfoHttpResult.isSucceed(), userInfoHttpResult.getMsg());
        LogUtils.logInfo("loginResult:" + userInfoHttpResult.isSucceed() + ", msg:" + userInfoHttpResult.getMsg());
    }
}
