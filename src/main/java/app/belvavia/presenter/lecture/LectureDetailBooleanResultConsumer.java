/*
 * Delivers the submitFeedback reply to LectureDetailActivity.onCommentResult as one success flag
 * plus the server message.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailBooleanResultConsumer implements Consumer<HttpResult<Boolean>> {
    final LectureDetailPresenter presenter;

    LectureDetailBooleanResultConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Because of &&, the payload is unboxed only on success: a failure gives false, success with
     * false gives false, and success with true gives true.
     */
    @Override
    public void accept(HttpResult<Boolean> httpResult) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onCommentResult(httpResult.isSucceed() && httpResult.getData().booleanValue(), httpResult.getMsg());
    }
}
