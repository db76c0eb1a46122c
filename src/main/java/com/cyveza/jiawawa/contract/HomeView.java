package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on HomeContentView.
 */
public interface HomeView extends MvpPresenter<HomeContentView> {

    void onLoaded();

    void onLoadFailed();

    void onTimeout();

    void onRefresh();
}
