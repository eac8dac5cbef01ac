/*
 * Reports a failed setDefaultMember request to onSetDefaultResult with success false.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class MemberListStatusErrorConsumer implements Consumer<Throwable> {
    final MemberListPresenter presenter;

    MemberListStatusErrorConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The message is "rxError:" followed by the throwable's message, and nothing is logged.
        this.presenter.view.onSetDefaultResult(false, "rxError:" + throwable.getMessage());
    }
}
