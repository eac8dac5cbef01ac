/*
 * Passes checkInviteCode's reply to onValidateImageNeeded as succeed flag, data and message.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class RegisterCheckSuccess implements Consumer<HttpResult<Boolean>> {
    final RegisterPresenter presenter;

    RegisterCheckSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(final HttpResult<Boolean> booleanHttpResult) {
        // Null data counts as false, so it is never unboxed; for example succeed true with data
        // null gives (true, false, msg).
        presenter.view.onValidateImageNeeded(
                booleanHttpResult.isSucceed(),
                booleanHttpResult.getData() != null && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
