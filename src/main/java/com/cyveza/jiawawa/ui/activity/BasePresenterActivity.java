/*
 * Gives BaseActivity a presenter that is made on first use. The first getPresenter call builds it
 * through createPresenter and attaches this activity as its view. onDestroy destroys it and clears
 * the field.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.annotation.NonNull;

import com.cyveza.jiawawa.contract.BaseView;
import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

public abstract class BasePresenterActivity<P extends MvpPresenter> extends BaseActivity implements BaseView {

    private P presenter;


    protected P getPresenter() {
        if (presenter == null) {
            // createPresenter must return non-null, since attachView is called on the result right
            // away.
            presenter = createPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If getPresenter was never called, there is nothing to destroy.
        if (presenter!=null) {
            presenter.destroy();
            presenter=null;
        }
    }

    /**
     * 创建presenter
     */
    @NonNull
    public abstract P createPresenter();
}
