/*
 * Holds the attached view and the Disposables of a presenter's running chains; on destroy it
 * detaches the view and disposes each chain still active, skipping null or finished entries.
 */
package app.presenter;

import app.ui.base.PresenterProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<T extends PresenterProvider> implements PresenterContract<T> {
    public T view;
    public List<Disposable> disposables = new ArrayList<>();

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        for (Disposable disposable : disposables) {
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
