/*
 * On any error loading the doctor, tells the view the load failed with no doctor; the exception is
 * neither logged nor passed on.
 */
package app.advisory.chat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class DoctorInfoErrorConsumer implements Consumer<Throwable> {
    final PicTextAdvisoryPresenter presenter;

    DoctorInfoErrorConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull Throwable e) throws Exception {
        presenter.view.showDoctor(false, null);
    }
}
