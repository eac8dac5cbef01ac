package app.contract.presenter;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.mine.BindDeviceActivity;

/**
 * Requests that the bind-device screen makes of its presenter.
 */
public interface BindDeviceContract extends PresenterContract<BindDeviceActivity> {
    void bindDevice(int id, int hospitalId, String deviceSN);

    void loadMembers(int id);
}
