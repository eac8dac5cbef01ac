package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class FindSendCodeSuccess implements Consumer<HttpResult<Boolean>> {
    final FindPasswordPresenter presenter;

    FindSendCodeSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    /**
     * The first argument is the server's succeed flag, passed on together with its
     * data and message.
     */
    @Override
    public void accept(final HttpResult<Boolean> booleanHttpResult) {
        presenter.view.onNeedValidateImageResult(
                booleanHttpResult.isSucceed(), booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
