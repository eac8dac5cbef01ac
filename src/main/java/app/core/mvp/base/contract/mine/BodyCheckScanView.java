package app.core.mvp.base.contract.mine;

import app.mine.presenter.BodyCheckScanPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface BodyCheckScanView extends PresenterProvider<BodyCheckScanPresenter> {
}
