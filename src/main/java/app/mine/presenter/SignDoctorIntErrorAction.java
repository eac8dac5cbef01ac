/*
 * Error callback for SignDoctorPresenter.signDoctor: any failure reports an unsuccessful save with
 * message "rxError" and the number 0.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class SignDoctorIntErrorAction implements Consumer<Throwable> {
    final SignDoctorPresenter presenter;

    SignDoctorIntErrorAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onSaveDiseaseResult(false, "rxError", 0);
    }
}
