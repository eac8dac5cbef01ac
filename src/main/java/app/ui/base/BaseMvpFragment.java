package app.ui.base;

import android.os.Bundle;

import app.presenter.PresenterContract;

/**
 * @desc : MVP  Fragment基类
 */

public abstract class BaseMvpFragment<T extends PresenterContract> extends BaseFragment implements PresenterProvider<T> {

    public T presenter;

    private void initPresenter() {
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy() disposes the subscriptions.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created after super.onCreate on every call.
        super.onCreate(savedInstanceState);
        initPresenter();
    }
}
