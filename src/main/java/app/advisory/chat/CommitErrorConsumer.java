/*
 * Reports a failed advisory submission, from compression or the network request, to the view with
 * no result data and the exception message.
 */
package app.advisory.chat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class CommitErrorConsumer implements Consumer<Throwable> {
    final PicTextAdvisoryPresenter presenter;

    CommitErrorConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull Throwable e) throws Exception {
        e.printStackTrace();
        presenter.view.onAdviceCommitted(false, null, e.getMessage());
    }
}
