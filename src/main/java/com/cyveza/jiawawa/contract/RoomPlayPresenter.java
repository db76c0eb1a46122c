/*
 * Presenter contract for a room screen, typed to RoomGameView through MvpPresenter. It controls a
 * TXCloudVideoView player through bind, start, stop, pause and resume, relays room events as show
 * calls, and restores state from a saved Bundle.
 */
package com.cyveza.jiawawa.contract;

import android.os.Bundle;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface RoomPlayPresenter extends MvpPresenter<RoomGameView> {

    void showRetry();

    void bindVideoView(TXCloudVideoView mVideoView);

    void startPlayer();

    void onPause();

    void onResume();

    void stopPlayer();

    void onRoomError(int code, String msg);

    void setQueueCount(int count);

    void showQueue();

    void showLeave();

    void showCatchResult();

    void showEnter();

    void showExit();

    void showTimeout();

    void showReset();

    int getRoomId();

    void restoreState(Bundle savedInstanceState);
}
