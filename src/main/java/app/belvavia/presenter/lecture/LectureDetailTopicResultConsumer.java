/*
 * Hands the getTopicInfo reply to onTopicLoaded as the success flag, the message and the Topic, in
 * that order.
 */
package app.belvavia.presenter.lecture;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.functions.Consumer;

class LectureDetailTopicResultConsumer implements Consumer<HttpResult<Topic>> {
    final LectureDetailPresenter presenter;

    LectureDetailTopicResultConsumer(LectureDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The Topic is not checked, so whatever getData returns, null included, reaches the view.
     */
    @Override
    public void accept(HttpResult<Topic> httpResult) throws Exception {
        ((LectureDetailActivity) this.presenter.view).onTopicLoaded(httpResult.isSucceed(), httpResult.getMsg(), httpResult.getData());
    }
}
