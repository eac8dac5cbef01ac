/*
 * Passes the phone check reply unchanged to onRegisteredUserResult as flag, Boolean data and
 * message; a false flag reaches here rather than RegisterPhoneCheckError.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class RegisterPhoneCheckSuccess implements Consumer<HttpResult<Boolean>>{

    final RegisterPresenter presenter;

    RegisterPhoneCheckSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) {
        presenter.view.onRegisteredUserResult(
                booleanHttpResult.isSucceed(), booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
