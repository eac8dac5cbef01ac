/*
 * Reports any failure of the password reset to the view as unsuccessful with an empty message; the
 * throwable is neither logged nor printed.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class FindResetError implements Consumer<Throwable> {

    final FindPasswordPresenter presenter;

    FindResetError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        presenter.view.onModifyPasswordResult(false, "");
    }
}
