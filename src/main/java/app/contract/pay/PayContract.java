package app.contract.pay;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.pay.PayActivity;

/**
 * Declares nothing of its own, so implementers need only PresenterContract's methods.
 */
public interface PayContract extends PresenterContract<PayActivity> {
}
