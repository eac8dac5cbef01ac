/*
 * Error callback for PatientCardListPresenter.loadGroupedCards: any failure reports a failed load
 * with a null list and an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class CardGroupErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardGroupErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onPatientCardsLoaded(false, null, "");
    }
}
