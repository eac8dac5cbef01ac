/*
 * Passes the setDefaultMember outcome to onSetDefaultResult.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MemberListStatusResultConsumer implements Consumer<HttpResult<Boolean>> {
    final MemberListPresenter presenter;

    MemberListStatusResultConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Boolean> httpResult) throws Exception {
        // Only isSucceed() counts and the Boolean payload is never read, so a success with a false
        // payload still reports true.
        this.presenter.view.onSetDefaultResult(httpResult.isSucceed(), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
