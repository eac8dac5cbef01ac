/*
 * Forwards the modifyMember reply to onModifyMemberResult along with its integer payload.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MemberInfoIntResultConsumer implements Consumer<HttpResult<Integer>> {
    final MemberInfoPresenter presenter;

    MemberInfoIntResultConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> httpResult) throws Exception {
        // A null or empty message becomes "". A missing payload makes intValue throw before the
        // message is read.
        this.presenter.view.onModifyMemberResult(httpResult.isSucceed(), httpResult.getData().intValue(), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
