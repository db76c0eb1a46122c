package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Base of the main screen's presenter tabs (home, player shows).
 */
public abstract class BaseHomePresenterFragment<P extends MvpPresenter> extends BasePresenterFragment<P> {
}
