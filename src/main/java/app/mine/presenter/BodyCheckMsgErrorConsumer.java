/*
 * Turns any failure of the device-resolve request into a failed scan result with message "rxError"
 * and empty data for the scan view.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BodyCheckMsgErrorConsumer implements Consumer<Throwable> {
    final BodyCheckScanPresenter presenter;
    BodyCheckMsgErrorConsumer(BodyCheckScanPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onScanResult(false, "rxError", "");
    }
}
