/*
 * Reports the send-code reply to onSendCodeResult as one flag, true only when the succeed flag and
 * the Boolean data are both true, plus the server message.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class RegisterSendCodeSuccess implements Consumer<HttpResult<Boolean>> {
    final RegisterPresenter presenter;

    RegisterSendCodeSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) {
        // The log shows the raw flag and data, so a reply such as succeed true with data false is
        // visible even though the view gets false.
        LogUtils.logError("sendValiCode succeed:" + booleanHttpResult.isSucceed() +
                ",data:" + String.valueOf(booleanHttpResult.getData()) +
                ",msg:" + booleanHttpResult.getMsg());
        presenter.view.onSendCodeResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
