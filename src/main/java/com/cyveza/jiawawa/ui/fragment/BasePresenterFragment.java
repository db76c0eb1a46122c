/*
 * Creates the presenter on the first getPresenter call and attaches it to this fragment, then
 * destroys and drops it in onDestroy, so a later call would build a new one.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.annotation.NonNull;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

public abstract class BasePresenterFragment<P extends MvpPresenter> extends BaseFragment {

    private P presenter;

    /**
     * Created lazily on first use and attached to this view.
     */
    protected P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @NonNull
    public abstract P createPresenter();
}
