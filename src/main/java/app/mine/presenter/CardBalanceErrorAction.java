/*
 * Error callback for PatientCardListPresenter.loadCardBalance: any failure reports a failed query
 * with no balance data and an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class CardBalanceErrorAction implements Consumer<Throwable> {
    final PatientCardListPresenter presenter;

    CardBalanceErrorAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onBalanceQueried(false, null, "");
    }
}
