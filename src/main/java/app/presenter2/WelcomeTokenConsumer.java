/*
 * Reports the validation outcome to WelcomeActivity: success requires the response flag to be set
 * and the token captured at construction to be non-empty, and the server message is passed along.
 */
package app.presenter2;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.home.WelcomeActivity;

import io.reactivex.functions.Consumer;

class WelcomeTokenConsumer implements Consumer<HttpResult<String>> {
    final WelcomePresenter presenter;
    final String token;

    WelcomeTokenConsumer(WelcomePresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void accept(HttpResult<String> h) {
        ((WelcomeActivity) presenter.view).onValidateToken(h.isSucceed() && !TextUtils.isEmpty(token), h.getMsg());
    }
}
