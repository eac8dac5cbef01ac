/*
 * Error callback for BindDevicePresenter.bindDevice: any failure is shown to the view as a failed
 * bind with an empty message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BindDeviceBooleanErrorAction implements Consumer<Throwable> {
    final BindDevicePresenter presenter;

    BindDeviceBooleanErrorAction(BindDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        presenter.view.showBindResult(false, "");
    }
}
