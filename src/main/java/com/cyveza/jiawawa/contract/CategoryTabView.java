package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on CategoryContentView.
 */
public interface CategoryTabView extends MvpPresenter<CategoryContentView> {

    void setSelectedTab(int position);

}
