/*
 * Reports only the success flag and message of the areas request to the view; the area list is not
 * passed and is handled earlier by HomeAreasSaveConsumer.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.dao.entity.Area;

import java.util.List;

import io.reactivex.functions.Consumer;

class HomeAreasConsumer implements Consumer<HttpResult<List<Area>>> {
    final HomePresenter presenter;

    HomeAreasConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<List<Area>> h) throws Exception {
        presenter.view.onGetAreas(h.isSucceed(), h.getMsg());
    }
}
