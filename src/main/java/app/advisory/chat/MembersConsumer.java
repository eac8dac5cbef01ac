/*
 * Forwards the member list loaded for a user to the picture-and-text advisory view, with the
 * success flag and server message, on the main thread.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

class MembersConsumer implements Consumer<HttpResult<List<Member>>> {
    final PicTextAdvisoryPresenter presenter;

    MembersConsumer(PicTextAdvisoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull HttpResult<List<Member>> result) throws Exception {
        presenter.view.onMembersLoaded(result.isSucceed(), result.getData(), result.getMsg());
    }
}
