/*
 * Error callback for SignDoctorPresenter.loadDoctor: any failure reaches the view as a failed load
 * with no Doctor and the fixed message "rxError".
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class SignDoctorDoctorErrorAction implements Consumer<Throwable> {
    final SignDoctorPresenter presenter;

    SignDoctorDoctorErrorAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onDoctorResult(false, null, "rxError");
    }
}
