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
    public void S() {
        // The presenter is released before super.S() disposes the subscriptions.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.S();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        // The presenter is created after super.c on every call.
        super.c(savedInstanceState);
        initPresenter();
    }
}
