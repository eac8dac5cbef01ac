package app.core.mvp.base.contract.mine;

import app.mine.presenter.BodyCheckPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface BodyCheckView extends PresenterProvider<BodyCheckPresenter> {
}
