package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.PatientCardListActivity;

import io.reactivex.functions.Consumer;

/**
 * Any error reports false, a null list and an empty message. The throwable is dropped.
 */
class CardGroupErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardGroupErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((PatientCardListActivity) presenter.view).onPatientCardsLoaded(false, null, "");
    }
}
