/*
 * Logs the account-info reply and hands its AccountInfo to showAccountInfo.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MinePresenterAccountResultConsumer implements Consumer<HttpResult<AccountInfo>> {
    final MinePresenter presenter;

    MinePresenterAccountResultConsumer(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<AccountInfo> httpResult) throws Exception {
        // The whole HttpResult is logged through logError in its string form, successful replies
        // included.
        LogUtils.logError("MinePresenter", "getAccountInfo result:" + httpResult);
        // isSucceed() is not checked, so whatever getData returns goes straight to the view.
        this.presenter.view.showAccountInfo(httpResult.getData());
    }
}
