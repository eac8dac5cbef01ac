/*
 * Success callback for BindDevicePresenter.bindDevice; a bind counts as done only when the server
 * reports success and the returned flag is true.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class BindDeviceBooleanSuccessAction implements Consumer<HttpResult<Boolean>> {
    final BindDevicePresenter presenter;

    BindDeviceBooleanSuccessAction(BindDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> booleanHttpResult) throws Exception {
        // getData() is read only after isSucceed() passes, since && stops at the first false.
        presenter.view.showBindResult(
                booleanHttpResult.isSucceed() && booleanHttpResult.getData(),
                booleanHttpResult.getMsg());
    }
}
