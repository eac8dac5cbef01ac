/*
 * Prints the stack trace of a failed account check and reports it to the view as unsuccessful,
 * with false data and an empty message.
 */
package app.user.presenter;

import io.reactivex.functions.Consumer;

class FindAccountCheckError implements Consumer<Throwable> {

    final FindPasswordPresenter presenter;

    FindAccountCheckError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.onRegisteredUserResult(false, false, "");
    }
}
