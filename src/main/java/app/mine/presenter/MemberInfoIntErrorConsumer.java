/*
 * Turns a failed modifyMember request into onModifyMemberResult(false, -1, "") after printing and
 * logging the error.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MemberInfoIntErrorConsumer implements Consumer<Throwable> {
    final MemberInfoPresenter presenter;

    MemberInfoIntErrorConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("MemberInfoPresenter", "rxError:" + throwable.getMessage());
        // The view receives an empty message; the throwable text goes only to the log, under the
        // tag "MemberInfoPresenter".
        this.presenter.view.onModifyMemberResult(false, -1, "");
    }
}
