/*
 * Declares the start screen presenter's two calls: connecting the socket and checking the app
 * version.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for StartView.
 */
public interface StartPresenter extends MvpPresenter<StartView> {

    void connectSocket();

    void checkVersion();

}
