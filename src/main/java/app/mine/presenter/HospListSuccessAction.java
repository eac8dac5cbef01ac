/*
 * Success callback for PatientCardListPresenter.loadHospitals that forwards the server's flag, the
 * list of HospInfo and the message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import java.util.List;

import io.reactivex.functions.Consumer;

class HospListSuccessAction implements Consumer<HttpResult<List<HospInfo>>> {
    final PatientCardListPresenter presenter;

    HospListSuccessAction(PatientCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<HospInfo>> hospInfoHttpResult) throws Exception {
        // The list is handed over as received; its order and content are whatever the server sent.
        presenter.view.onHospListLoaded(hospInfoHttpResult.isSucceed(),
                hospInfoHttpResult.getData(), hospInfoHttpResult.getMsg());
    }
}
