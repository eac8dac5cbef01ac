/*
 * Applies a token-validation result to the stored login state. It runs on the IO thread inside
 * MainPresenter.validateToken's doOnNext, before the view is notified.
 */
package app.presenter2;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;

import app.network.RetrofitProvider;
import io.reactivex.functions.Consumer;

class MainSaveTokenConsumer implements Consumer<HttpResult<String>> {
    final MainPresenter presenter;
    final int userId;

    MainSaveTokenConsumer(MainPresenter presenter, int userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void accept(HttpResult<String> h) throws Exception {
        String token = h.getData();
        LogUtils.logInfo("login", "main validateToken succeed:" + h.isSucceed() + ", hasToken:" + !TextUtils.isEmpty(token));
        // Accepted only if the request succeeded and the returned token is neither null nor empty;
        // any other result logs the user out with the flag true.
        if (h.isSucceed() && !TextUtils.isEmpty(token)) {
            UserManager.getInstance().login(presenter.view, token);
            // Login comes first, then the Retrofit reset, then the token is written for this
            // userId.
            RetrofitProvider.resetRetrofit();
            MyDaoUtils.updateUserToken(userId, token);
        } else {
            UserManager.getInstance().logout(presenter.view, true);
        }
    }
}
