/*
 * Error callback for SignDoctorPresenter.loadSignMembers that prints the stack trace and reports a
 * failed load with no members and the exception's message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class SignDoctorErrorAction implements Consumer<Throwable> {
    final SignDoctorPresenter presenter;

    SignDoctorErrorAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
        presenter.view.onMembersResult(false, null, e.getMessage());
    }
}
