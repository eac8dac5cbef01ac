/*
 * Passes the try-look-time reply to onTrylookResult as the success flag, the integer payload and
 * the message, with no other checks.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailIntResultConsumer implements Consumer<HttpResult<Integer>> {
    final LectureDetailPresenter presenter;

    LectureDetailIntResultConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The Integer payload is unboxed even when the call failed, so a null data field throws here
     * and the view is not called.
     */
    @Override
    public void accept(HttpResult<Integer> httpResult) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onTrylookResult(httpResult.isSucceed(), httpResult.getData().intValue(), httpResult.getMsg());
    }
}
