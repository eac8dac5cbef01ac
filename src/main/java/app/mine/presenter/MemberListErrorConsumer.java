/*
 * Reports a failed deleteMember request to onDeleteResult with success false.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class MemberListErrorConsumer implements Consumer<Throwable> {
    final MemberListPresenter presenter;

    MemberListErrorConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The message is "rxError:" plus the throwable's message; nothing is written to LogUtils
        // here.
        this.presenter.view.onDeleteResult(false, "rxError:" + throwable.getMessage());
    }
}
