package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailErrorConsumer implements Consumer<Throwable> {
    final LectureDetailPresenter presenter;

    LectureDetailErrorConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Rating failures are reported through onFollowResult, the same callback the rating result
     * uses.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onFollowResult(false, "rxError:" + throwable.getMessage());
    }
}
