package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;

import io.reactivex.functions.Consumer;

/**
 * Errors report false with an empty message. The throwable's details never reach the view.
 */
class CardSetDefaultErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardSetDefaultErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((PatientCardListActivity) presenter.view).onSetDefaultResult(false, "");
    }
}
