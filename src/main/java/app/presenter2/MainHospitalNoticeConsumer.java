/*
 * Forwards the top hospital notice result (success flag, message and notice data) to the main
 * view's onHospitalNoticeGot callback on the main thread.
 */
package app.presenter2;

import com.dratarex.app.belvavia.bean.HospitalNoticeBean;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.functions.Consumer;

class MainHospitalNoticeConsumer implements Consumer<HttpResult<HospitalNoticeBean>> {
    final MainPresenter presenter;

    MainHospitalNoticeConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HttpResult<HospitalNoticeBean> h) throws Exception {
        presenter.view.onHospitalNoticeGot(h.isSucceed(), h.getMsg(), h.getData());
    }
}
