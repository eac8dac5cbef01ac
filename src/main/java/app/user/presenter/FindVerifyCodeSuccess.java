/*
 * Collapses the reset-code reply into one flag: true only when succeed and data are both true, so
 * a successful call whose data is false counts as a rejected code.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class FindVerifyCodeSuccess implements Consumer<HttpResult<Boolean>> {

    final FindPasswordPresenter presenter;

    FindVerifyCodeSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        presenter.view.onSendValidCodeResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
