/*
 * Error callback for SignDoctorPresenter.loadDiseases that prints the stack trace and reports a
 * failed load, no disease list and the exception's message to the view.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class SignDoctorDiseaseErrorAction implements Consumer<Throwable> {
    final SignDoctorPresenter presenter;

    SignDoctorDiseaseErrorAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
        presenter.view.onDiseasesResult(false, null, e.getMessage());
    }
}
