/*
 * Reports the rateLecture reply to onFollowResult as one flag that is true only when the call
 * succeeded and the payload is true.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailStatusBooleanResultConsumer implements Consumer<HttpResult<Boolean>> {
    final LectureDetailPresenter presenter;

    LectureDetailStatusBooleanResultConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The payload is read only after isSucceed() returns true, so a failed reply maps to false
     * without touching its data.
     */
    @Override
    public void accept(HttpResult<Boolean> httpResult) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onFollowResult(httpResult.isSucceed() && httpResult.getData().booleanValue(), httpResult.getMsg());
    }
}
