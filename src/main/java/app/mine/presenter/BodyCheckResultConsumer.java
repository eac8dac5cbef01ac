/*
 * Reports the start-test response to the scan view as one success flag plus the server message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class BodyCheckResultConsumer implements Consumer<HttpResult<Boolean>> {
    final BodyCheckScanPresenter presenter;
    BodyCheckResultConsumer(BodyCheckScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        // Success needs both isSucceed() and a true data value; by short-circuit, getData() is
        // read only after isSucceed() returns true.
        presenter.view.onStartTestResult(booleanHttpResult.isSucceed() && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
