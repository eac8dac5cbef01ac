/*
 * Passes the question-content HttpResult to the chat view unchanged, split into success flag,
 * AdvisoryInfo list and server message; it runs on the main thread as the success half of
 * loadAdvisoryInfo.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

class AdvisoryInfoConsumer implements Consumer<HttpResult<List<AdvisoryInfo>>> {
    final AdvisoryChatPresenter presenter;

    AdvisoryInfoConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull HttpResult<List<AdvisoryInfo>> result) throws Exception {
        presenter.view.onGetAdvisoryInfoResult(result.isSucceed(), result.getData(), result.getMsg());
    }
}
