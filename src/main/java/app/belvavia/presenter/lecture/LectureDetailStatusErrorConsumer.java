/*
 * Maps a failed topic-info request to onTopicLoaded(false, "rxError", null).
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailStatusErrorConsumer implements Consumer<Throwable> {
    final LectureDetailPresenter presenter;

    LectureDetailStatusErrorConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The throwable's message is dropped, and the view receives no topic object.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onTopicLoaded(false, "rxError", null);
    }
}
