/*
 * Success callback for BindDevicePresenter.loadMembers that hands the view the server's flag, the
 * member list and the message.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

import io.reactivex.functions.Consumer;

class BindDeviceMembersSuccessAction implements Consumer<HttpResult<List<Member>>> {
    final BindDevicePresenter presenter;

    BindDeviceMembersSuccessAction(BindDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Member>> memberListHttpResult) throws Exception {
        // The list is passed on as returned, with no filtering or sorting.
        presenter.view.onMembersLoaded(memberListHttpResult.isSucceed(),
                memberListHttpResult.getData(), memberListHttpResult.getMsg());
    }
}
