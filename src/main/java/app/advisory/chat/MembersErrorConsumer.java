/*
 * Logs a failed member load and tells the view it failed, with no list and the exception message.
 */
package app.advisory.chat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class MembersErrorConsumer implements Consumer<Throwable> {
    final PicTextAdvisoryPresenter presenter;

    MembersErrorConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull Throwable e) throws Exception {
        e.printStackTrace();
        presenter.view.onMembersLoaded(false, null, e.getMessage());
    }
}
