/*
 * Logs the submission result and forwards the server's success flag and CommitAdvisoryResultInfo
 * to the view on the main thread.
 */
package app.advisory.chat;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.CommitAdvisoryResultInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class CommitResultConsumer implements Consumer<HttpResult<CommitAdvisoryResultInfo>> {
    final PicTextAdvisoryPresenter presenter;

    CommitResultConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull HttpResult<CommitAdvisoryResultInfo> result) throws Exception {
        LogUtils.logError("PicTextAdvisoryPresenter", "onCommitAdvisoryResult，result:" + result);
        // A null or empty server message is replaced by "" before it reaches the view.
        String message = TextUtils.isEmpty(result.getMsg()) ? "" : result.getMsg();
        presenter.view.onAdviceCommitted(result.isSucceed(), result.getData(), message);
    }
}
