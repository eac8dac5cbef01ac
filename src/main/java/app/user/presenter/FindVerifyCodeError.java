package app.user.presenter;

import com.dratarex.app.belvavia.view.user.FindPasswordActivity;

import io.reactivex.functions.Consumer;

class FindVerifyCodeError implements Consumer<Throwable> {
    final FindPasswordPresenter presenter;

    FindVerifyCodeError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    /**
     * The throwable is dropped without logging. The view gets false with an empty message.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((FindPasswordActivity) presenter.view).onSendValidCodeResult(false, "");
    }
}
