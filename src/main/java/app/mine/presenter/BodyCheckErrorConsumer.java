package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.BodyCheckScanActivity;

import io.reactivex.functions.Consumer;

class BodyCheckErrorConsumer implements Consumer<Throwable> {
    final BodyCheckScanPresenter presenter;
    BodyCheckErrorConsumer(BodyCheckScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ((BodyCheckScanActivity)presenter.view).onStartTestResult(false, "rxError");
    }
}
