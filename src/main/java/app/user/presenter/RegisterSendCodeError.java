package app.user.presenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.user.RegisterActivity;

import io.reactivex.functions.Consumer;

class RegisterSendCodeError implements Consumer<Throwable> {
    final RegisterPresenter presenter;

    RegisterSendCodeError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    /**
     * Any error only shows a retry toast. onSendCodeResult is not called, so the view receives no
     * false result on this path.
     */
    @Override
    public void accept(final Throwable throwable) {
        LogUtils.logError("发送验证码失败");
        throwable.printStackTrace();
        ((RegisterActivity) presenter.view).showToast(
                MyApplication.getInstance().getString(R.string.send_vailcode_success_retry));
    }
}
