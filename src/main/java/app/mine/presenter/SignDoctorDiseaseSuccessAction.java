/*
 * Success callback for SignDoctorPresenter.loadDiseases that forwards the server flag, the Disease
 * list and the message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.Disease;
import com.dratarex.app.belvavia.bean.HttpResult;

import java.util.List;

import io.reactivex.functions.Consumer;

class SignDoctorDiseaseSuccessAction implements Consumer<HttpResult<List<Disease>>> {
    final SignDoctorPresenter presenter;

    SignDoctorDiseaseSuccessAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Disease>> hResult) throws Exception {
        // The list reaches the view as returned by the server, with no filtering.
        presenter.view.onDiseasesResult(hResult.isSucceed(),
                hResult.getData(), hResult.getMsg());
    }
}
