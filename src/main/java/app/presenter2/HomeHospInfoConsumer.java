/*
 * Passes the nearby-hospital search result (success flag, message and hospital list) to the home
 * view on the main thread, with no checks on the list.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeHospInfoConsumer implements Consumer<HttpResult<List<HospInfo>>> {
    final HomePresenter presenter;

    HomeHospInfoConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<HospInfo>> h) throws Exception {
        presenter.view.onGetNearHosp(h.isSucceed(), h.getMsg(), h.getData());
    }
}
