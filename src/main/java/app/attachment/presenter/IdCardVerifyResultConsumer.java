/*
 * Success handler for the member ID-card verify call that reports success to the view only when
 * the request succeeded and the server answered true.
 */
package app.attachment.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class IdCardVerifyResultConsumer implements Consumer<HttpResult<Boolean>> {

    private final QrCodeIdCardPresenter presenter;

    IdCardVerifyResultConsumer(QrCodeIdCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> uploadResult) throws Exception {
        LogUtils.logError("uploadResult:" + uploadResult.getData());

        // Short-circuit: when isSucceed is false, getData is never read, e.g. false && anything
        // gives false.
        presenter.view.onVerifyResult(
                uploadResult.isSucceed() && uploadResult.getData()
                , uploadResult.getMsg());
    }
}
