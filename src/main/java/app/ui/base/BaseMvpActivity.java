/*
 * Activity base that gets a presenter from createPresenter after BaseActivity's setup, attaches
 * this screen as its view, and releases it before BaseActivity's teardown.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.presenter.PresenterContract;

/**
 * @desc : 基础MVPActivity
 */
@SuppressLint("Registered")
public abstract class BaseMvpActivity<T extends PresenterContract> extends BaseActivity implements PresenterProvider<T> {

    public T presenter;

    private void initPresenter() {
        presenter = createPresenter();
        presenter.attachView(this);
    }

    public Context getContext() {
        // Returns the base context, not the activity itself.
        return this.getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
