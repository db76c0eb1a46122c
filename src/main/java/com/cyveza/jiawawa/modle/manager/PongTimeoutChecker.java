/*
 * Runs a pong check: if the pong time recorded in WebSocketManager.lastPongTime is more than 10
 * 000 ms old, it disconnects the socket and then reconnects it.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.utils.LogUtils;

class PongTimeoutChecker implements Runnable {

    final WebSocketManager webSocketManager;

    PongTimeoutChecker(WebSocketManager webSocketManager) {
       this.webSocketManager = webSocketManager;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Example: with the last pong at time t, a check at t + 10 001 ms triggers the reconnect,
        // and one at exactly t + 10 000 ms does not.
        if (now - WebSocketManager.lastPongTime > 1000 * 10) {
            LogUtils.logError(webSocketManager.TAG, "服务端超过10000S未回复Pong,触发重连");
            webSocketManager.disconnect();
            webSocketManager.reconnect();
        }
    }

}
