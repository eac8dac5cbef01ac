/*
 * Reports any failure of the reset-code check to the view through onSendValidCodeResult as false
 * with an empty message, without logging the throwable.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class FindVerifyCodeError implements Consumer<Throwable> {
    final FindPasswordPresenter presenter;

    FindVerifyCodeError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onSendValidCodeResult(false, "");
    }
}
