/*
 * Opens a new WebSocket to ServerConfig.WEB_SOCKET_URL for WebSocketManager. It builds the socket,
 * attaches a fresh SocketEventListener, starts the connection in the background and stores the
 * socket on the manager. An IOException from creating the socket is only logged, and the manager's
 * socket field keeps its old value.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.ServerConfig;
import com.cyveza.jiawawa.utils.LogUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.IOException;

class WebSocketConnectRunnable implements Runnable {

    final WebSocketManager webSocketManager;

    WebSocketConnectRunnable(WebSocketManager webSocketManager) {
        this.webSocketManager = webSocketManager;
    }

    @Override
    public void run() {
        try {
            WebSocket webSocket = new WebSocketFactory()
                    .createSocket(ServerConfig.WEB_SOCKET_URL, 5000);
            webSocket.setFrameQueueSize(5);
            // Lets the server drop the connection without sending a close frame and still have it
            // treated as closed.
            webSocket.setMissingCloseFrameAllowed(true);
            WebSocketManager.SocketEventListener listener = webSocketManager.new SocketEventListener();
            // Stored on the manager before connecting, so the listener that will receive this
            // socket's events is already in place.
            webSocketManager.socketListener = listener;
            webSocket.addListener(listener);
            webSocket.connectAsynchronously();
            webSocketManager.socket=webSocket;
            // A ping every 3000 ms means several pings fall inside each 10 000 ms window that
            // PongTimeoutChecker allows between pongs.
            webSocketManager.socket.setPingInterval(3000L);
        } catch (IOException e) {
            LogUtils.logError(webSocketManager.TAG, e.getMessage());
        }
    }
}
