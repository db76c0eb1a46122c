/*
 * Delivers one code and message pair to a WebSocketManager listener when run, then logs the
 * listener's key with the message; a null listener makes it do nothing. The values are captured at
 * construction, so the runnable can be posted to another thread.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.utils.LogUtils;

final class WebSocketCallbackRunnable implements Runnable {

    final WebSocketManager.MessageListener listener;
    final int code;
    final String message;

    WebSocketCallbackRunnable(WebSocketManager.MessageListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onMessage(code,message);
            LogUtils.logError("WebSocketManager",listener.getKey() + "+" + message);
        }
    }

}
