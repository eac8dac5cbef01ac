/*
 * Passes the add-member response to the view as success flag, integer data and message.
 */
package app.mine.presenter;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MemberInfoResultConsumer implements Consumer<HttpResult<Integer>> {
    final MemberInfoPresenter presenter;

    MemberInfoResultConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<Integer> integerHttpResult) throws Exception {
        // A null or empty server message is turned into "", so the view gets a non-null message
        // string in every case.
        presenter.view.onAddMemberResult(integerHttpResult.isSucceed(), 
                integerHttpResult.getData(), TextUtils.isEmpty(integerHttpResult.getMsg()) ? "" : integerHttpResult.getMsg());
    }
}
