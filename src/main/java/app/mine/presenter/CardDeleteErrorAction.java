/*
 * Error callback for PatientCardListPresenter.deleteCard: any failure reaches the view as an
 * unsuccessful delete with an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class CardDeleteErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardDeleteErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onDeleteCardResult(false, "");
    }
}
