/*
 * Success handler for the system-user-id request that hands the HTTP result's flag, Integer data
 * and message to the presenter's view.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

/**
 * 取得系统用户Id的结果
 */
class ShowIntResultConsumer implements Consumer<HttpResult<Integer>> {

    private final AdvisoryChatPresenter presenter;

    ShowIntResultConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> result) throws Exception {
        // The flag is forwarded as given, so an unsuccessful result also arrives through this
        // call.
        presenter.view.onGetSysUserId(
                result.isSucceed()
                , result.getData()
                , result.getMsg());
    }
}
