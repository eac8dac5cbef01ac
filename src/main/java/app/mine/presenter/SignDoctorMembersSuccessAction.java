/*
 * Success callback for SignDoctorPresenter.loadSignMembers that forwards the server flag, the
 * Member list and the message to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

import io.reactivex.functions.Consumer;

class SignDoctorMembersSuccessAction implements Consumer<HttpResult<List<Member>>> {
    final SignDoctorPresenter presenter;

    SignDoctorMembersSuccessAction(SignDoctorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Member>> hResult) throws Exception {
        // Same payload shape as the bind-device members callback, but delivered to
        // onMembersResult.
        presenter.view.onMembersResult(hResult.isSucceed(),
                hResult.getData(), hResult.getMsg());
    }
}
