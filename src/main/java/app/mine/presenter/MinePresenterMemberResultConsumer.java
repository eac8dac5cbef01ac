/*
 * Logs the member reply and passes the member's name to onSelfMemberNameLoaded.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MinePresenterMemberResultConsumer implements Consumer<HttpResult<Member>> {
    final MinePresenter presenter;

    MinePresenterMemberResultConsumer(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Member> httpResult) throws Exception {
        // Logs the full HttpResult through logError under the getAccountInfo label.
        LogUtils.logError("MinePresenter", "getAccountInfo result:" + httpResult);
        // A null Member maps to an empty name instead of throwing; the success flag and message
        // are passed through unchanged.
        Member member = httpResult.getData();
        this.presenter.view.onSelfMemberNameLoaded(httpResult.isSucceed(), httpResult.getMsg(), member == null ? "" : member.getMemName());
    }
}
