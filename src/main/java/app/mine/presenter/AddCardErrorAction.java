/*
 * Error callback for AddPatientCardPresenter.addPatientCard: any failure reaches the view as an
 * unsuccessful lookup with an empty card number and an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class AddCardErrorAction implements Consumer<Throwable> {
    final AddPatientCardPresenter presenter;

    AddCardErrorAction(AddPatientCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        presenter.view.onGetPatientCardResult(false, "", "");
    }
}
