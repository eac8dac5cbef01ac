/*
 * Forwards the ads result to the home view on the main thread, passing the success flag, server
 * message and ad list through unchanged.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.Ads;
import com.dratarex.app.belvavia.bean.HttpResult;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeAdsConsumer implements Consumer<HttpResult<List<Ads>>> {
    final HomePresenter presenter;

    HomeAdsConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Ads>> h) throws Exception {
        presenter.view.onGetAds(h.isSucceed(), h.getMsg(), h.getData());
    }
}
