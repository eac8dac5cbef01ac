/*
 * Success callback for PatientCardListPresenter.setDefaultCard; the change counts only if the
 * server reports success and the data flag is true.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class CardSetDefaultSuccessAction implements Consumer<HttpResult<Boolean>> {
    final PatientCardListPresenter presenter;

    CardSetDefaultSuccessAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        // getData() is read only once isSucceed() is true, because && short-circuits.
        presenter.view.onSetDefaultResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
