/*
 * Forwards the recommended-lecture result to the view's onGetTopics callback on the main thread,
 * passing the flag, message and topic list unchanged.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Topic;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeLecturesConsumer implements Consumer<HttpResult<List<Topic>>> {
    final HomePresenter presenter;

    HomeLecturesConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Topic>> h) throws Exception {
        presenter.view.onGetTopics(h.isSucceed(), h.getMsg(), h.getData());
    }


}
