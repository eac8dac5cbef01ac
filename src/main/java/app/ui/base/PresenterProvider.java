package app.ui.base;

import app.presenter.PresenterContract;

/**
 * @desc : 创建Presenter
 */

public interface PresenterProvider<T extends PresenterContract> {

    /**
     * Called from the activity's or the fragment's onCreate. The result must not be null.
     */
    T createPresenter();
}
