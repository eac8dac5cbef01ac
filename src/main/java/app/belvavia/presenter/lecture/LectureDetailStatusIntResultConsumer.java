/*
 * Forwards the buyTopic reply to onBuyResult as the success flag, the integer payload and the
 * server message.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailStatusIntResultConsumer implements Consumer<HttpResult<Integer>> {
    final LectureDetailPresenter presenter;

    LectureDetailStatusIntResultConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The payload is unboxed whatever isSucceed() returns, so a reply without data throws here
     * even on failure.
     */
    @Override
    public void accept(HttpResult<Integer> httpResult) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onBuyResult(httpResult.isSucceed(), httpResult.getData().intValue(), httpResult.getMsg());
    }
}
