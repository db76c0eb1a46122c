/*
 * Lifecycle contract for presenters: attach a view, detach it, and destroy the presenter.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.contract.BaseView;

public interface MvpPresenter<V extends BaseView> {
    void attachView(V mvpView);

    void detachView();

    void destroy();
}
