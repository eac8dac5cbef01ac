/*
 * On a validation error, logs the user out with the flag false, prints the stack trace, and then
 * reports failure to WelcomeActivity with the message prefixed by "rxError:".
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;

import io.reactivex.functions.Consumer;

class WelcomeTokenErrorConsumer implements Consumer<Throwable> {
    final WelcomePresenter presenter;

    WelcomeTokenErrorConsumer(WelcomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        UserManager.getInstance().logout(presenter.view, false);
        throwable.printStackTrace();
        ((WelcomeActivity) presenter.view).onValidateToken(false, "rxError:" + throwable.getMessage());
    }
}
