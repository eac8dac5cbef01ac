package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;

import io.reactivex.functions.Consumer;

class MemberInfoResultConsumer implements Consumer<HttpResult<Integer>> {
    final MemberInfoPresenter presenter;

    MemberInfoResultConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> integerHttpResult) throws Exception {
        ((MemberInfoActivity) presenter.view).onAddMemberResult(integerHttpResult.isSucceed(), 
                integerHttpResult.getData(), TextUtils.isEmpty(integerHttpResult.getMsg()) ? "" : integerHttpResult.getMsg());
    }
}
