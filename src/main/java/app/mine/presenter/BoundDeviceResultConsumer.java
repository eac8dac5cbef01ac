/*
 * Reports the unbind response to the bound-device view as one flag and the server message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class BoundDeviceResultConsumer implements Consumer<HttpResult<Boolean>> {
    final BoundDeviceDetailPresenter presenter;
    BoundDeviceResultConsumer(BoundDeviceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        // The flag is true only when isSucceed() holds and the data is true; the data is not read
        // after a failed response.
        presenter.view.onUnbindResult(booleanHttpResult.isSucceed()
                && booleanHttpResult.getData(), booleanHttpResult.getMsg());
    }
}
