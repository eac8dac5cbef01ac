/*
 * Success callback for BodyCheckPresenter.submitBodyCheck that reports the server's flag and
 * message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class BodyCheckIntSuccessAction implements Consumer<HttpResult<Integer>> {
    final BodyCheckPresenter presenter;

    BodyCheckIntSuccessAction(BodyCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> intHttpResult) throws Exception {
        // The Integer in the reply is not passed on; only isSucceed() and getMsg() reach the view.
        presenter.view.onCompleteResult(intHttpResult.isSucceed(),
                intHttpResult.getMsg());
    }
}
