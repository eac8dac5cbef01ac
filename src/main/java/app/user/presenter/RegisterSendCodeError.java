package app.user.presenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class RegisterSendCodeError implements Consumer<Throwable> {
    final RegisterPresenter presenter;

    RegisterSendCodeError(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    /**
     * Any error reaches the view as a failed send, which closes the loading dialog and shows the
     * retry toast.
     */
    @Override
    public void accept(final Throwable throwable) {
        LogUtils.logError("发送验证码失败");
        throwable.printStackTrace();
        presenter.view.onSendCodeResult(false,
                MyApplication.getInstance().getString(R.string.send_vailcode_success_retry));
    }
}
