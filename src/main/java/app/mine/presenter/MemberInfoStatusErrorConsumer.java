/*
 * Handles a failed getPatientNoCount request: it prints and logs the error, then reports
 * onPatientCardCountResult(false, 0, "").
 */
package app.mine.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class MemberInfoStatusErrorConsumer implements Consumer<Throwable> {
    final MemberInfoPresenter presenter;

    MemberInfoStatusErrorConsumer(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.logError("rxError:" + throwable.getMessage());
        // 0 is passed as the count on failure, and the throwable text is kept out of the view's
        // message.
        this.presenter.view.onPatientCardCountResult(false, 0, "");
    }
}
