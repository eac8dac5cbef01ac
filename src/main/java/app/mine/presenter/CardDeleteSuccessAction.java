package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

/**
 * A delete counts as done only when isSucceed() is true and the data flag is true or absent.
 * getData() is read only after isSucceed() passes.
 */
class CardDeleteSuccessAction implements Consumer<HttpResult<Boolean>> {
    final PatientCardListPresenter presenter;

    CardDeleteSuccessAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        presenter.view.onDeleteCardResult(
                booleanHttpResult.isSucceed() && (booleanHttpResult.getData() == null || booleanHttpResult.getData()),
                booleanHttpResult.getMsg());
    }
}
