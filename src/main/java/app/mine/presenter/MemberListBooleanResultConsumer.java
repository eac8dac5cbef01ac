package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MemberListBooleanResultConsumer implements Consumer<HttpResult<Boolean>> {
    final MemberListPresenter presenter;

    MemberListBooleanResultConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A delete counts as done only when the call succeeded and its payload is true or absent. The message is
     * normalised to "".
     */
    @Override
    public void accept(HttpResult<Boolean> httpResult) throws Exception {
        this.presenter.view.onDeleteResult(httpResult.isSucceed() && (httpResult.getData() == null || httpResult.getData().booleanValue()), TextUtils.isEmpty(httpResult.getMsg()) ? "" : httpResult.getMsg());
    }
}
