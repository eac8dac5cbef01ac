/*
 * Tells MainActivity whether validation succeeded, combining the response's success flag with a
 * check that the token captured at construction is non-empty; the view is cast to MainActivity for
 * the callback.
 */
package app.presenter2;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.view.home.MainActivity;

import io.reactivex.functions.Consumer;

class MainTokenConsumer implements Consumer<HttpResult<String>> {
    final MainPresenter presenter;
    final String token;

    MainTokenConsumer(MainPresenter presenter, String token) {
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void accept(HttpResult<String> h) {
        ((MainActivity) presenter.view).onTokenValidated(h.isSucceed() && !TextUtils.isEmpty(token), h.getMsg());
    }
}
