package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.BodyCheckActivity;

/**
 * Requests that the body-check screen makes of its presenter.
 */
public interface BodyCheckContract extends PresenterContract<BodyCheckActivity> {
    void submitBodyCheck(int userId, String result);
}
