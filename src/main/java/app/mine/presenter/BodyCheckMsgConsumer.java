/*
 * Forwards a resolveDevice response to the scan view, passing its success flag, message and string
 * data unchanged.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class BodyCheckMsgConsumer implements  Consumer<HttpResult<String>> {
    final BodyCheckScanPresenter presenter;
    BodyCheckMsgConsumer(BodyCheckScanPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(HttpResult<String> stringHttpResult) throws Exception {
        // isSucceed() is not checked here, so the view receives a failed result with its server
        // message and decides how to handle it.
        presenter.view.onScanResult(stringHttpResult.isSucceed(), stringHttpResult.getMsg(), stringHttpResult.getData());
    }
}
