/*
 * Passes the getMember reply to onMemberInfoResult as the success flag, the Member and the
 * message.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import io.reactivex.functions.Consumer;

class MemberInfoMemberResultConsumer implements Consumer<HttpResult<Member>> {
    final MemberInfoPresenter presenter;

    MemberInfoMemberResultConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Member> httpResult) throws Exception {
        // The Member is forwarded as it is. Only the message is normalised; for example, a null
        // message arrives as "".
        this.presenter.view.onMemberInfoResult(httpResult.isSucceed(), httpResult.getData(), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
