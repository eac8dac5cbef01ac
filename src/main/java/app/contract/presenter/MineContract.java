package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.home.MineFragment;

/**
 * Requests that the mine tab makes of its presenter.
 */
public interface MineContract extends PresenterContract<MineFragment> {
    void getAccountInfo();

    void getUserInfo();

    void getPatientCard(int userId);
}
