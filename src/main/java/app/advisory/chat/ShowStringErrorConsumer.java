/*
 * Error handler for loading a draft that prints the stack trace and tells the presenter's view
 * through onGetDraft that loading failed, with the throwable's message as the reason.
 */
package app.advisory.chat;

import io.reactivex.functions.Consumer;

class ShowStringErrorConsumer implements Consumer<Throwable> {

    private final AdvisoryChatPresenter presenter;

    ShowStringErrorConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenter.view.onGetDraft(
                false
                , ""
                , throwable.getMessage());
    }
}
