/*
 * Maps any failure of the unbind request to a failed unbind result with message "rxError" on the
 * bound-device view.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BoundDeviceErrorConsumer implements Consumer<Throwable> {
    final BoundDeviceDetailPresenter presenter;
    BoundDeviceErrorConsumer(BoundDeviceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onUnbindResult(false, "rxError");
    }
}
