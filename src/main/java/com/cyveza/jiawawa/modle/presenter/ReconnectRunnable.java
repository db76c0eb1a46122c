/*
 * Runs later as a status check for the game room. If statusReceived is still false, the view shows
 * the catch result and the socket reconnects. A detached view skips the reconnect as well.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.modle.manager.WebSocketManager;

class ReconnectRunnable implements Runnable {
    final CatchGameRoomPresenter presenter;

    ReconnectRunnable(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!presenter.statusReceived) {
            if (!presenter.isViewAttached()) {
                return;
            }

            presenter.getView().showCatchResult();
            WebSocketManager.getInstance().reconnect();
        }
    }
}
