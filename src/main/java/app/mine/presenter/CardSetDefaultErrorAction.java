/*
 * Error callback for PatientCardListPresenter.setDefaultCard: any failure reaches the view as an
 * unsuccessful change with an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class CardSetDefaultErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardSetDefaultErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onSetDefaultResult(false, "");
    }
}
