package app.core.mvp.base.contract.mine;

import app.mine.presenter.BoundDeviceDetailPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface BoundDeviceDetailView extends PresenterProvider<BoundDeviceDetailPresenter> {
}
