package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on RoomListView.
 */
public interface ChatView extends MvpPresenter<RoomListView> {

    void  onTalkReceived(String text);

    void onTalkError(String text);


}
