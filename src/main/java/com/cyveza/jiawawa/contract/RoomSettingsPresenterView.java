package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Despite the View name, this extends MvpPresenter typed on ToggleView.
 */
public interface RoomSettingsPresenterView extends MvpPresenter<ToggleView> {

    void onSettingsChanged();

    void onSettingsReset();

}
