/*
 * Forwards the getPatientNoCount reply to onPatientCardCountResult as the success flag, the
 * integer count and the message.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MemberInfoStatusResultConsumer implements Consumer<HttpResult<Integer>> {
    final MemberInfoPresenter presenter;

    MemberInfoStatusResultConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> httpResult) throws Exception {
        // A null or empty message is replaced with "". A null payload throws in intValue before
        // the view is called.
        this.presenter.view.onPatientCardCountResult(httpResult.isSucceed(), httpResult.getData().intValue(), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
