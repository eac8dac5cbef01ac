/*
 * Passes the paged top-articles result (success flag, message and article list) to the home view
 * on the main thread without filtering or checking the data.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.bean.HttpResult;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeArticlesConsumer implements Consumer<HttpResult<List<Article>>> {
    final HomePresenter presenter;

    HomeArticlesConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Article>> h) throws Exception {
        presenter.view.onGetArticles(h.isSucceed(), h.getMsg(), h.getData());
    }
}
