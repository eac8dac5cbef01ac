/*
 * Reports a failed image send, whether from compression, a missing file or the upload, to the view
 * as type 1 with the original content and an "rxError:" message.
 */
package app.advisory.chat;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class ImageSendErrorConsumer implements Consumer<Throwable> {
    final AdvisoryChatPresenter presenter;
    final String content;

    ImageSendErrorConsumer(AdvisoryChatPresenter presenter, String content) {
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void accept(@NonNull Throwable e) throws Exception {
        e.printStackTrace();

        presenter.view.onSendResult(false, 1, content, "", "rxError:" + e.getMessage());
    }
}
