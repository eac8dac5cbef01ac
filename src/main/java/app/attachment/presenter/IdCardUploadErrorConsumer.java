/*
 * Error handler for the ID-card upload that logs the throwable's message and reports failure to
 * the presenter's view with no result and a reason prefixed with rxError.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class IdCardUploadErrorConsumer implements Consumer<Throwable> {

    private final QrCodeIdCardPresenter presenter;

    IdCardUploadErrorConsumer(QrCodeIdCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError:" + throwable.getMessage());
        presenter.view.onUploadResult(
                false
                , null
                , "rxError:" + throwable.getMessage());
    }
}
