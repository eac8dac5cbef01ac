/*
 * Reports a password reset as successful only when the server flag and its Boolean data are both
 * true; because && short-circuits, the data is not read when the flag is false.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class FindResetSuccess implements Consumer<HttpResult<Boolean>> {
    final FindPasswordPresenter presenter;

    FindResetSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        presenter.view.onModifyPasswordResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
