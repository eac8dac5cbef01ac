/*
 * Reports a failed notice request with null data and the throwable's message prefixed by
 * "rxError:"; nothing is logged.
 */
package app.presenter2;

import io.reactivex.functions.Consumer;

class MainHospitalNoticeErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    MainHospitalNoticeErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onHospitalNoticeGot(false, "rxError:" + throwable.getMessage(), null);
    }
}
