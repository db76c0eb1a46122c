package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on PlayerShowView.
 */
public interface ShowDetailView extends MvpPresenter<PlayerShowView> {

    void showDialog(String show_id,String header);
    void showPage(int selectPage);


}
