package app.mine.presenter;

import com.dratarex.app.belvavia.view.mine.MemberListActivity;

import io.reactivex.functions.Consumer;

class MemberListErrorConsumer implements Consumer<Throwable> {
    final MemberListPresenter presenter;

    MemberListErrorConsumer(MemberListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the stack trace is printed. The view gets false with the throwable's message behind the
     * "rxError:" prefix.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ((MemberListActivity) this.presenter.view).onDeleteResult(false, "rxError:" + throwable.getMessage());
    }
}
