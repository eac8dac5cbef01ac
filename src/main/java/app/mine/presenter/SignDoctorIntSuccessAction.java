/*
 * Success callback for SignDoctorPresenter.signDoctor that passes the server flag, the message and
 * the returned Integer to the view, in that order.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class SignDoctorIntSuccessAction implements Consumer<HttpResult<Integer>> {
    final SignDoctorPresenter presenter;

    SignDoctorIntSuccessAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> hResult) throws Exception {
        presenter.view.onSaveDiseaseResult(hResult.isSucceed(),
                hResult.getMsg(), hResult.getData());
    }
}
