package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.BodyCheckActivity;

import io.reactivex.functions.Consumer;

/**
 * Errors report false with the fixed message "rxError".
 */
class BodyCheckErrorAction implements Consumer<Throwable> {
    final BodyCheckPresenter presenter;

    BodyCheckErrorAction(BodyCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((BodyCheckActivity) presenter.view).onCompleteResult(false, "rxError");
    }
}
