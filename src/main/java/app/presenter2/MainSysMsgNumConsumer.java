/*
 * Passes the unread system-message count, with its flag and message, to the main view; the boxed
 * Integer is forwarded without a null check.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MainSysMsgNumConsumer implements Consumer<HttpResult<Integer>> {
    final MainPresenter presenter;

    MainSysMsgNumConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> h) throws Exception {
        presenter.view.onSysMsgNumGot(h.isSucceed(), h.getMsg(), h.getData());
    }
}
