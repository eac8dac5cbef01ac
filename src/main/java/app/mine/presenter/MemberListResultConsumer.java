/*
 * Passes the getMembers reply to onMembersLoaded as the success flag, the member list and the
 * message.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import io.reactivex.functions.Consumer;

import java.util.List;

class MemberListResultConsumer implements Consumer<HttpResult<List<Member>>> {
    final MemberListPresenter presenter;

    MemberListResultConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Member>> httpResult) throws Exception {
        // The list is forwarded without a null check, while a null or empty message is turned into
        // "" before it reaches the view.
        this.presenter.view.onMembersLoaded(httpResult.isSucceed(), httpResult.getData(), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
