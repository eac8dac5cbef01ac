/*
 * Error callback for AboutPresenter.checkVersion: any failure reaches the view as an unsuccessful
 * check with the fixed message "rxError" and no version data.
 */
package app.mine.presenter;

import io.reactivex.functions.Consumer;

class AboutErrorAction implements Consumer<Throwable> {
    final AboutPresenter presenter;

    AboutErrorAction(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.onCheckUpdate(false, "rxError", null);
    }
}
