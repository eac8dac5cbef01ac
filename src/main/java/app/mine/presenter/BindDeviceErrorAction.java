/*
 * Error callback for BindDevicePresenter.loadMembers that prints the stack trace and gives the
 * view a failed load, no members and the exception's own message.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class BindDeviceErrorAction implements Consumer<Throwable> {
    final BindDevicePresenter presenter;

    BindDeviceErrorAction(BindDevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
        presenter.view.onMembersLoaded(false, null, e.getMessage());
    }
}
