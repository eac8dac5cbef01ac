/*
 * Maps a failed addTopicDiscuss request to onCommentResult(false, message), the same callback the
 * success path uses.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailStringErrorConsumer implements Consumer<Throwable> {
    final LectureDetailPresenter presenter;

    LectureDetailStringErrorConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The message is "rxError:" plus the throwable's message, which can read "rxError:null".
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onCommentResult(false, "rxError:" + throwable.getMessage());
    }
}
