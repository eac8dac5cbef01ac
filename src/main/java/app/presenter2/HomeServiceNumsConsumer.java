/*
 * Delivers the service-number list to the home view, then clears the presenter's loading flag so
 * loadServiceNums accepts new calls.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.ServiceNumBean;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeServiceNumsConsumer implements Consumer<HttpResult<List<ServiceNumBean>>> {
    final HomePresenter presenter;

    HomeServiceNumsConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<ServiceNumBean>> h) throws Exception {
        presenter.view.onGetServiceNum(h.isSucceed(), h.getMsg(), h.getData());
        // Cleared after the callback, so a loadServiceNums call made inside onGetServiceNum is
        // still ignored.
        presenter.loading = false;
    }
}
