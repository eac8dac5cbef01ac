package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.BoundDeviceDetailActivity;

import io.reactivex.functions.Consumer;

class BoundDeviceErrorConsumer implements Consumer<Throwable> {
    final BoundDeviceDetailPresenter presenter;
    BoundDeviceErrorConsumer(BoundDeviceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((BoundDeviceDetailActivity)presenter.view).onUnbindResult(false, "rxError");
    }
}
