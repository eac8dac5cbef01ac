/*
 * Success callback for AddPatientCardPresenter.addPatientCard that passes the server's flag, the
 * returned card number string and the message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class AddCardResultAction implements Consumer<HttpResult<String>> {
    final AddPatientCardPresenter presenter;

    AddCardResultAction(AddPatientCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<String> cardNoHttpResult) throws Exception {
        // The view receives the card number before the message.
        presenter.view.onGetPatientCardResult(cardNoHttpResult.isSucceed(),
                cardNoHttpResult.getData(), cardNoHttpResult.getMsg());
    }
}
