/*
 * Handles a failed getMember request: it prints and logs the error, then calls
 * onMemberInfoResult(false, null, "").
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MemberInfoMemberErrorConsumer implements Consumer<Throwable> {
    final MemberInfoPresenter presenter;

    MemberInfoMemberErrorConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("rxError:" + throwable.getMessage());
        // The view gets no Member and an empty message; the throwable text appears only in the
        // log.
        this.presenter.view.onMemberInfoResult(false, null, "");
    }
}
