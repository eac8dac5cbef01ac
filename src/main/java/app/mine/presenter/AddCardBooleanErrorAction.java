/*
 * Error callback for AddPatientCardPresenter.updateCard: any failure is reported to the view as an
 * unsuccessful add with an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class AddCardBooleanErrorAction implements Consumer<Throwable> {
    final AddPatientCardPresenter presenter;

    AddCardBooleanErrorAction(AddPatientCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        presenter.view.onAddPatientCardResult(false, "");
    }
}
