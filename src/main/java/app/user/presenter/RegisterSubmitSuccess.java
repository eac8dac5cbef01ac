/*
 * Reports registration as successful only when the server's succeed flag and Boolean data are both
 * true; for example succeed true with data false gives false with the server's message.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class RegisterSubmitSuccess implements Consumer<HttpResult<Boolean>> {
    final RegisterPresenter presenter;

    RegisterSubmitSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(final HttpResult<Boolean> booleanHttpResult) {
        presenter.view.onRegisterResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
