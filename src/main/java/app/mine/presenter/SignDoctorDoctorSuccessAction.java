/*
 * Success callback for SignDoctorPresenter.loadDoctor that hands the view the server's flag, the
 * Doctor and the message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class SignDoctorDoctorSuccessAction implements Consumer<HttpResult<Doctor>> {
    final SignDoctorPresenter presenter;

    SignDoctorDoctorSuccessAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Doctor> doctorHttpResult) throws Exception {
        // A server-reported failure also lands here, so the flag, not the callback, tells success
        // from failure.
        presenter.view.onDoctorResult(doctorHttpResult.isSucceed(),
                doctorHttpResult.getData(), doctorHttpResult.getMsg());
    }
}
