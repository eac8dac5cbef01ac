package app.attachment.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;

import d.a.d.f_2;

class IdCardVerifyErrorConsumer implements f_2<Throwable> {

    private final QrCodeIdCardPresenter presenter;

    IdCardVerifyErrorConsumer(QrCodeIdCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any error is reported as a failed verification, with the same rxError: message that is
     * logged.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError:" + throwable.getMessage());
        ((QrCodeIdCardActivity) presenter.view).onVerifyResult(
                false
                , "rxError:" + throwable.getMessage());
    }
}
