/*
 * Success callback for PatientCardListPresenter.loadCardBalance that passes the server flag, the
 * CardBalanceInfo and the message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.CardBalanceInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class CardBalanceSuccessAction implements Consumer<HttpResult<CardBalanceInfo>> {
    final PatientCardListPresenter presenter;

    CardBalanceSuccessAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<CardBalanceInfo> cardBalanceInfoHttpResult) throws Exception {
        // A server-reported failure is delivered here too, not to CardBalanceErrorAction, so the
        // flag must be checked before the balance is used.
        presenter.view.onBalanceQueried(cardBalanceInfoHttpResult.isSucceed(),
                cardBalanceInfoHttpResult.getData(), cardBalanceInfoHttpResult.getMsg());
    }
}
