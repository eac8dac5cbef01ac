package app.core.mvp.base.contract.mine;

import app.mine.presenter.BindDevicePresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface BindDeviceView extends PresenterProvider<BindDevicePresenter> {
}
