/*
 * Delivers the doctor lookup from loadDoctor to the chat view as success flag, Doctor data and
 * server message, unchanged, on the main thread.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ChatDoctorConsumer implements Consumer<HttpResult<Doctor>> {
    final AdvisoryChatPresenter presenter;

    ChatDoctorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull HttpResult<Doctor> result) throws Exception {
        presenter.view.onGetDoctor(result.isSucceed(), result.getData(), result.getMsg());
    }
}
