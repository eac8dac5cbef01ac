/*
 * Declares the view attach and teardown calls every presenter implements.
 */
package app.presenter;

import app.ui.base.PresenterProvider;

public interface PresenterContract<T extends PresenterProvider> {
    void attachView(T view);

    void onDestroy();
}
