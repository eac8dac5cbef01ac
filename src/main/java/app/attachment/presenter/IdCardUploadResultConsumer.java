/*
 * Success handler for the ID-card upload that logs the returned data and forwards the HTTP
 * result's flag, data and message to the presenter's view.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class IdCardUploadResultConsumer implements Consumer<HttpResult<UploadIdCardResult>> {

    private final QrCodeIdCardPresenter presenter;

    IdCardUploadResultConsumer(QrCodeIdCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<UploadIdCardResult> uploadResult) throws Exception {
        LogUtils.logError("uploadResult:" + uploadResult.getData());

        // The flag is passed through, so a server-side failure still arrives here, not at the
        // error consumer.
        presenter.view.onUploadResult(
                uploadResult.isSucceed()
                , uploadResult.getData()
                , uploadResult.getMsg());
    }
}
