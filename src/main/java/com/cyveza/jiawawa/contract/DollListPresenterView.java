package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on DollView.
 */
public interface DollListPresenterView extends MvpPresenter<DollView> {

    void onDollsSelected();

    void onDollsRefresh();

}
