/*
 * Reports a failed getMembers request as onMembersLoaded(false, null, message).
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class MemberListResultErrorConsumer implements Consumer<Throwable> {
    final MemberListPresenter presenter;

    MemberListResultErrorConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The message is "rxError:" plus the throwable's message, for example "rxError:null" when
        // the throwable has none.
        this.presenter.view.onMembersLoaded(false, null, "rxError:" + throwable.getMessage());
    }
}
