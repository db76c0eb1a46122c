/*
 * Declares the home screen presenter: loading banners and categories, a timeout callback, and
 * joining the index room.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for HomeContentView.
 */
public interface HomeContentPresenter extends MvpPresenter<HomeContentView> {

    void loadBanners();

    void loadCategories();

    void onTimeout();

    void joinIndexRoom();
}
