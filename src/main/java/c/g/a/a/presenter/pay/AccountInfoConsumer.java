/*
 * Receives the user-account response, logs its data at error level under the PayPresenter tag, and
 * hands the flag, AccountInfo and message to the pay screen.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class AccountInfoConsumer implements Consumer<HttpResult<AccountInfo>> {
    final PayPresenter presenter;

    AccountInfoConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<AccountInfo> accountInfoHttpResult) throws Exception {
        // The shared view field is cast to PayActivity to reach its onAccountInfoLoaded callback.
        LogUtils.logError("PayPresenter", "getAccountInfo resultData:" + accountInfoHttpResult.getData());
        ((PayActivity) presenter.view).onAccountInfoLoaded(accountInfoHttpResult.isSucceed(),
                accountInfoHttpResult.getData(), accountInfoHttpResult.getMsg());
    }
}
