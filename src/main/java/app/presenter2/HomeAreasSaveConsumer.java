/*
 * Saves a fetched area list through MyDaoUtils on the IO thread, inside loadAreas' doOnNext,
 * before the result reaches the main-thread view callback.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.Area;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeAreasSaveConsumer implements Consumer<HttpResult<List<Area>>> {
    final HomePresenter presenter;

    HomeAreasSaveConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Area>> h) throws Exception {
        // A failed, null or empty result skips the database call, so only a non-empty list reaches
        // clearAndInsertAreas.
        if (h.isSucceed() && h.getData() != null && !h.getData().isEmpty()) {
            MyDaoUtils.clearAndInsertAreas(h.getData());
        }
    }
}
