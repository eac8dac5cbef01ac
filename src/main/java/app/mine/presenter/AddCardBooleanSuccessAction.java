/*
 * Success callback for AddPatientCardPresenter.updateCard that reduces the server reply to one
 * pass/fail flag plus its message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class AddCardBooleanSuccessAction implements Consumer<HttpResult<Boolean>> {
    final AddPatientCardPresenter presenter;

    AddCardBooleanSuccessAction(AddPatientCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> hResult) throws Exception {
        // Success needs both isSucceed() and a true data flag; because && short-circuits,
        // getData() is read only when isSucceed() is true.
        presenter.view.onAddPatientCardResult(hResult.isSucceed() && hResult.getData(),
                hResult.getMsg());
    }
}
