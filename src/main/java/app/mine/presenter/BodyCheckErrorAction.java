/*
 * Error callback for BodyCheckPresenter.submitBodyCheck: any failure reaches the view as an
 * incomplete result with the fixed message "rxError".
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BodyCheckErrorAction implements Consumer<Throwable> {
    final BodyCheckPresenter presenter;

    BodyCheckErrorAction(BodyCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onCompleteResult(false, "rxError");
    }
}
