package app.advisory.chat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ChatDoctorErrorConsumer implements Consumer<Throwable> {
    final AdvisoryChatPresenter presenter;

    ChatDoctorErrorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull Throwable e) throws Exception {
        e.printStackTrace();
        // Failures are reported through onGetDoctor with no doctor and the exception message.
        presenter.view.onGetDoctor(false, null, e.getMessage());
    }
}
