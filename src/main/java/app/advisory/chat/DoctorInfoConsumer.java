/*
 * Shows the doctor loaded for the picture-and-text advisory screen, passing only the success flag
 * and Doctor data; the server message is not forwarded.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class DoctorInfoConsumer implements Consumer<HttpResult<Doctor>> {
    final PicTextAdvisoryPresenter presenter;

    DoctorInfoConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull HttpResult<Doctor> result) throws Exception {
        presenter.view.showDoctor(result.isSucceed(), result.getData());
    }
}
