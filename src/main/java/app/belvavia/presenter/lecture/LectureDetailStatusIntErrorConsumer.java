/*
 * Maps a failed buyTopic request to onBuyResult with success false and the value -1.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailStatusIntErrorConsumer implements Consumer<Throwable> {
    final LectureDetailPresenter presenter;

    LectureDetailStatusIntErrorConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The message carries the throwable text; for example, a throwable whose message is "timeout"
     * gives "rxError:timeout".
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onBuyResult(false, -1, "rxError:" + throwable.getMessage());
    }
}
