package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.user.FindPasswordActivity;

import io.reactivex.functions.Consumer;

class FindSendCodeSuccess implements Consumer<HttpResult<Boolean>> {
    final FindPasswordPresenter presenter;

    FindSendCodeSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    /**
     * The first argument is always true here. The server's succeed flag is not passed on, only its
     * data and message.
     */
    @Override
    public void accept(final HttpResult<Boolean> booleanHttpResult) {
        ((FindPasswordActivity) presenter.view).onNeedValidateImageResult(
                true, booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
