/*
 * Handles a failed add-member request: prints the stack trace, logs the message under the
 * MemberInfoPresenter tag, then reports failure to the view.
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MemberInfoErrorConsumer implements Consumer<Throwable> {
    final MemberInfoPresenter presenter;

    MemberInfoErrorConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("MemberInfoPresenter", "rxError:" + throwable.getMessage());
        // The view receives -1 in the data position and an empty message with the false flag.
        presenter.view.onAddMemberResult(false, -1, "");
    }
}
