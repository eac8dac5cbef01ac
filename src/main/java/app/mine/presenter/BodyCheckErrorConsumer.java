/*
 * Reports any failure of the start-test request to the scan view as an unsuccessful start with the
 * fixed message "rxError".
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BodyCheckErrorConsumer implements Consumer<Throwable> {
    final BodyCheckScanPresenter presenter;
    BodyCheckErrorConsumer(BodyCheckScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onStartTestResult(false, "rxError");
    }
}
