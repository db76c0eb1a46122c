/*
 * Singleton that owns one WebSocket to ServerConfig.WEB_SOCKET_URL. It sends text over that socket
 * and passes incoming text to registered listeners on the main thread. connect opens the socket.
 * The nested SocketEventListener tracks status, resends the last room-join message once connected,
 * and calls reconnect after errors or unplanned disconnects. Listeners are kept in a static list
 * of weak references, deduplicated by getKey. getInstance must run before any static
 * notifyListeners call, because getInstance creates both the list and the main-thread handler.
 */
package com.cyveza.jiawawa.modle.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.ServerConfig;
import com.cyveza.jiawawa.modle.entity.ControlPackEntity;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.NetworkUtils;
import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketOpcode;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Websocket管理类
 */
public class WebSocketManager {
    final String TAG = WebSocketManager.class.getSimpleName();

    /**
     * Connection state; reconnect treats CONNECTING as "a retry is already pending" and schedules
     * nothing.
     */
    public enum WsStatus {
        CONNECT_SUCCESS,//连接成功
        CONNECT_FAIL,//连接失败
        CONNECTING//连接中
    }

    private WsStatus getStatus() {
        return status;
    }

    private void setStatus(WsStatus status) {
        this.status = status;
    }

    private WebSocketManager() {
    }

    /**
     * Double-checked creation; the static listener list and the main handler are created together
     * with the instance, so they are null until the first getInstance call.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                    messageListeners = new ArrayList<>();
                    // Bound to the application's main looper, so listener callbacks reach the UI
                    // thread whichever thread calls notifyListeners.
                    mainHandler = new Handler(MainApplication.getInstance().getMainLooper());
                }
            }
        }
        return instance;
    }

    private WsStatus status;

    WebSocket socket;

    /**
     * Uses the Looper of the thread that builds the instance; delayed reconnects and ping checks
     * run on that thread.
     */
    private Handler reconnectHandler = new Handler();

    SocketEventListener socketListener;

    /**
     * Posted 10000 ms after each ping frame is received (see onFrame).
     */
    private Runnable pingRunnable = new PongTimeoutChecker(this);

    private boolean manuallyClosed = false;//是否手动关闭websocket

    /**
     * Counts scheduled retries for logging; it returns to 0 after a successful connect or when the
     * network is down. Each retry waits reconnectDelay, 1000 ms.
     */
    private int reconnectAttempts = 0;
    private long reconnectDelay = 1000;
    private long maxReconnectDelay = 60000;
    private Runnable reconnectRunnable = new WebSocketConnectRunnable(this);
    private static WebSocketManager instance;
    private static Handler mainHandler;
    /**
     * The last text actually sent; onConnected resends it if it is a room-join action.
     */
    public static String lastSentMessage;

    /**
     * 连接
     */
    public void connect() {
        try {
            // 5000 is the connect timeout in milliseconds.
            WebSocket ws = new WebSocketFactory().createSocket(ServerConfig.WEB_SOCKET_URL, 5000);
            // Once 5 frames are waiting unsent, sendText blocks until the queue has room.
            ws.setFrameQueueSize(5);
            // A server that drops the connection without a close frame then ends the session
            // normally instead of raising an error.
            ws.setMissingCloseFrameAllowed(true);
            // Each call creates a fresh listener, and the field keeps the newest one.
            ws.addListener(socketListener = new SocketEventListener());
            // The connection is made on a background thread; the outcome arrives through
            // SocketEventListener.
            ws.connectAsynchronously();
            this.socket = ws;
            setStatus(WsStatus.CONNECTING);
            // Once connected, a ping frame is sent every 3000 ms.
            this.socket.setPingInterval(3000L);
            LogUtils.logInfo(TAG, "第一次连接");
        } catch (IOException e) {
            // If creation fails, status and socket are left as they were and no retry is
            // scheduled.
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Clears the manual flag so that later disconnects trigger automatic retries again.
        manuallyClosed = false;
        // With no network, the attempt counter restarts and listeners get code -1 instead of a
        // scheduled retry.
        if (!NetworkUtils.isNetworkAvailable()) {
            reconnectAttempts = 0;
            LogUtils.logInfo(TAG, "重连失败网络不可用");
            notifyListeners(-1, "重连失败网络不可用");
            return;
        }
        // No retry is scheduled if connect never produced a socket, if the socket is still open,
        // or if a retry is already pending.
        if (socket == null ||
                socket.isOpen() ||
                getStatus() == WsStatus.CONNECTING) {
            return;
        }
        reconnectAttempts++;
        setStatus(WsStatus.CONNECTING);
        // The delay is fixed: the first attempt and the fifth both wait 1000 ms.
        long delay = reconnectDelay;
        LogUtils.logInfo(TAG, "准备开始第" + reconnectAttempts + "次重连,重连间隔" + delay + " -- url" + ServerConfig.WEB_SOCKET_URL);
        reconnectHandler.postDelayed(reconnectRunnable, delay);
    }

    /**
     * Cancels any pending retry so that a successful connect is not followed by another attempt.
     */
    private void resetReconnect() {
        reconnectAttempts = 0;
        reconnectHandler.removeCallbacks(reconnectRunnable);
    }

    /**
     * Comma-separated tokens of go commands already sent, seeded with "start,". It is static, so
     * it spans reconnects and only ever grows.
     */
    private static String goTokens = "start,";

    /**
     * 判断是否是重复发送
     */
    private boolean isDuplicateGo(String message) {
        // Example: with goTokens "start,a1,", a go with token a1 is a repeat, because ",start,a1,"
        // contains ",a1,". A go with token b2 is new and is appended, giving "start,a1,b2,".
        if (message.contains("{\"control\":\"go\"")
                || message.contains("{\"control\":\"go2\"")) {
            // Parses the whole message as a ControlPackEntity; JSON that does not parse, or a
            // message with no data, throws here and the exception reaches the caller of send.
            String token = new Gson().fromJson(message, ControlPackEntity.class).getData().getToken();
            if (("," + goTokens).contains("," + token + ",")) {
                LogUtils.logError("Bug", "This go had sent----->" + message);
                return true;
            } else {
                goTokens += new Gson().fromJson(message, ControlPackEntity.class).getData().getToken() + ",";
                LogUtils.logError("Bug", goTokens);
                return false;
            }
        } else {
            // Non-go control messages are also blocked once their token matches a go that was
            // already sent.
            if (message.contains("control")) {
                String token = new Gson().fromJson(message, ControlPackEntity.class).getData().getToken();
                if (("," + goTokens).contains("," + token + ",")) {
                    LogUtils.logError("Bug", "Game go sent----->" + message);
                    return true;
                } else {
                    return false;
                }
            }
        }
        // A message that does not contain "control" is never treated as a duplicate.
        return false;
    }

    /**
     * 发送消息
     */
    public void send(String message) {
        // When the socket is missing or not open, nothing is sent and the message is not queued.
        if (socket != null && socket.isOpen()) {
            if (isDuplicateGo(message)) {
                LogUtils.logError("Bug", "Ignored go---->" + message);
            } else {
                socket.sendText(message);
                // Recorded only after a real send, so a filtered repeat never becomes the message
                // resent on connect.
                lastSentMessage = message;
                LogUtils.logError(TAG, "Sent---->" + message);
            }
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Set before disconnecting so that onDisconnected skips its automatic reconnect.
        manuallyClosed = true;
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * getKey identifies a listener; addListener treats two keys that match ignoring case as the
     * same listener.
     */
    public interface MessageListener {
        public void onMessage(int status_code, String message);

        public String getKey();
    }

    private static ArrayList<WeakReference<MessageListener>> messageListeners;

    /**
     * 更新websocket信息. Runs on the socket thread, so the list is locked against the main thread's
     * add and remove.
     */
    public static void notifyListeners(int key_code, String message) {
        synchronized (messageListeners) {
            Iterator<WeakReference<MessageListener>> it = messageListeners.iterator();
            while (it.hasNext()) {
                MessageListener listener = it.next().get();
                // Cleared references are removed while the list is walked.
                if (listener == null)
                    it.remove();
                else
                    mainHandler.post(new WebSocketCallbackRunnable(listener, key_code, message));
            }
        }
    }

    /**
     * 增加监听
     */
    public void addListener(MessageListener listener) {
        synchronized (messageListeners) {
            boolean isExist = false;
            for (WeakReference<MessageListener> ol : messageListeners) {
                if (ol == null) {
                    continue;
                }
                MessageListener oldListener = ol.get();
                // If a live listener already has a key that matches ignoring case, the new one is
                // not added and the first one stays registered.
                if (oldListener != null && oldListener.getKey().equalsIgnoreCase(listener.getKey())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                // Held only weakly: the caller must keep its own strong reference, or the listener
                // disappears from the list.
                messageListeners.add(new WeakReference<MessageListener>(listener));
            }
        }
    }

    /**
     * 删除监听
     */
    public void removeListener(MessageListener listener) {
        synchronized (messageListeners) {
            Iterator<WeakReference<MessageListener>> it = messageListeners.iterator();
            while (it.hasNext()) {
                WeakReference<MessageListener> ol = it.next();
                // Cleared entries met along the way are removed; only the first entry that refers
                // to this exact object is then removed.
                if (ol.get() == null)
                    it.remove();
                if (ol.get() == listener) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * WebSocket回调监听
     */
    class SocketEventListener extends WebSocketAdapter {

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPongFrame(websocket, frame);
            // Stores the time of the latest pong in the static lastPongTime.
            lastPongTime = System.currentTimeMillis();
        }

        @Override
        public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            LogUtils.logError(TAG, "onPingFrame");
            super.onPingFrame(websocket, frame);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            LogUtils.logInfo(TAG, "连接成功");
            setStatus(WsStatus.CONNECT_SUCCESS);
            // Only a last message whose action is appClientRoom is resent, which rejoins the room
            // after a reconnect; control commands are not replayed.
            if (!TextUtils.isEmpty(lastSentMessage) && lastSentMessage.contains("\"action\":\"appClientRoom\""))
                send(lastSentMessage);
            else
                LogUtils.logError(TAG, "回到前台后不重发控制数据:" + (TextUtils.isEmpty(lastSentMessage) ? "null" : lastSentMessage));
            // Resets the attempt counter and cancels any pending retry now that the link is up.
            resetReconnect();
        }

        @Override
        public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onFrame(websocket, frame);
            // 9 为 ping 帧的 opcode
            if (frame.getOpcode() == WebSocketOpcode.PING) {
                // Every incoming ping posts another check 10000 ms later, without removing checks
                // already waiting.
                reconnectHandler.postDelayed(pingRunnable, 10000);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onConnectError(websocket, cause);
            cause.printStackTrace();
            LogUtils.logInfo(TAG, "连接错误");
            // Marked failed first, because reconnect does nothing while status is CONNECTING.
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame closeFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, closeFrame, clientCloseFrame, closedByServer);
            LogUtils.logInfo(TAG, "断开连接");
            // CONNECT_FAIL lets reconnect get past its CONNECTING check; a close started by
            // disconnect() has set manuallyClosed, so no retry follows.
            setStatus(WsStatus.CONNECT_FAIL);
            if (!manuallyClosed)
                reconnect();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            // Code 0 marks a normal server message, unlike the -1 sent when the network is
            // unavailable.
            notifyListeners(0, text);
        }
    }

    /**
     * Milliseconds since the epoch of the most recent pong; 0 until the first pong arrives.
     */
    static long lastPongTime;
}
