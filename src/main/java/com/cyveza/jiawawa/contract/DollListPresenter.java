/*
 * Declares the DollView presenter's two parameterless calls, one to reload the dolls and one to
 * load more.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for DollView.
 */
public interface DollListPresenter extends MvpPresenter<DollView> {

    void reloadDolls();

    void loadMoreDolls();

}
