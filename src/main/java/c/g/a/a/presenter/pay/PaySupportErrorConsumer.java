/*
 * On a failed support lookup, prints the stack trace and reports failure with a null
 * PaySupportInfo and the exception message, which can be null.
 */
package c.g.a.a.presenter.pay;

import com.dratarex.app.belvavia.bean.PaySupportInfo;
import com.dratarex.app.belvavia.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

class PaySupportErrorConsumer implements Consumer<Throwable> {
    final PayPresenter presenter;

    PaySupportErrorConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ((PayActivity) presenter.view).onPaySupportLoaded(false, (PaySupportInfo) null,
                throwable.getMessage());
    }
}
