/*
 * Success callback for PatientCardListPresenter.loadGroupedCards that forwards the cards grouped
 * by hospital, as the server returned them, with its flag and message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.PatientCardGroupByHosp;

import java.util.List;

import io.reactivex.functions.Consumer;

class CardGroupSuccessAction implements Consumer<HttpResult<List<PatientCardGroupByHosp>>> {
    final PatientCardListPresenter presenter;

    CardGroupSuccessAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<PatientCardGroupByHosp>> listHttpResult) throws Exception {
        // The grouping comes from the server; nothing is regrouped or sorted here.
        presenter.view.onPatientCardsLoaded(listHttpResult.isSucceed(), listHttpResult.getData(), listHttpResult.getMsg());
    }
}
