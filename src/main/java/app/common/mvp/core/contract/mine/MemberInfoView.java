package app.common.mvp.core.contract.mine;

import app.mine.presenter.MemberInfoPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface MemberInfoView extends PresenterProvider<MemberInfoPresenter> {
}
