/*
 * On a failed account request, logs the exception message, prints the stack trace and reports
 * failure to the pay screen.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class AccountInfoErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    AccountInfoErrorConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("PayPresenter", "getAccountInfo error:" + throwable.getMessage());
        // The null account argument is cast so it is typed as AccountInfo; the exception message
        // passed to the view may itself be null.
        throwable.printStackTrace();
        ((PayActivity) presenter.view).onAccountInfoLoaded(false, (AccountInfo) null,
                throwable.getMessage());
    }
}
