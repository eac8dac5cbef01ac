/*
 * Error callback for PatientCardListPresenter.loadHospitals: any failure reports a failed load
 * with a null hospital list and an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class HospListErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    HospListErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onHospListLoaded(false, null, "");
    }
}
