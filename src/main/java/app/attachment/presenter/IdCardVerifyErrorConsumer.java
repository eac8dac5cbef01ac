/*
 * Error handler for the member ID-card verify call that logs the throwable's message and tells the
 * view verification failed, with an rxError-prefixed reason.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class IdCardVerifyErrorConsumer implements Consumer<Throwable> {

    private final QrCodeIdCardPresenter presenter;

    IdCardVerifyErrorConsumer(QrCodeIdCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError:" + throwable.getMessage());
        presenter.view.onVerifyResult(
                false
                , "rxError:" + throwable.getMessage());
    }
}
