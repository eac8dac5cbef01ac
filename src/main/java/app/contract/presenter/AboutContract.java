package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.AboutActivity;

/**
 * Requests that the about screen makes of its presenter.
 */
public interface AboutContract extends PresenterContract<AboutActivity> {
    void checkVersion(int productCode, int code);
}
