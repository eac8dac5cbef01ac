/*
 * Turns a failed try-look-time request into onTrylookResult(false, 0, message) on
 * LectureDetailActivity.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailIntErrorConsumer implements Consumer<Throwable> {
    final LectureDetailPresenter presenter;

    LectureDetailIntErrorConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The message is "rxError:" plus the throwable's message, so a throwable without one gives
     * "rxError:null".
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onTrylookResult(false, 0, "rxError:" + throwable.getMessage());
    }
}
