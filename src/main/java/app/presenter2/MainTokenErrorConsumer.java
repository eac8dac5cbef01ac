/*
 * On a validation error, logs the user out with the flag false and prints the stack trace. Only
 * then does it report failure to MainActivity, prefixing the throwable's message with "rxError:".
 */
package app.presenter2;

import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.home.MainActivity;

import io.reactivex.functions.Consumer;

class MainTokenErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    MainTokenErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        UserManager.getInstance().logout(presenter.view, false);
        throwable.printStackTrace();
        ((MainActivity) presenter.view).onTokenValidated(false, "rxError:" + throwable.getMessage());
    }
}
