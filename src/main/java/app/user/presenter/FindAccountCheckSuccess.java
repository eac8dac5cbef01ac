/*
 * Passes the reply of the account check unchanged to the view as succeed flag, Boolean data and
 * message; a false flag arrives here, not at FindAccountCheckError.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class FindAccountCheckSuccess implements Consumer<HttpResult<Boolean>> {
    final FindPasswordPresenter presenter;

    FindAccountCheckSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(final HttpResult<Boolean> booleanHttpResult) {
        presenter.view.onRegisteredUserResult(
                booleanHttpResult.isSucceed(), booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
