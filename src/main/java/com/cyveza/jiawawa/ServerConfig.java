package com.cyveza.jiawawa;

/**
 * Server addresses; each can be replaced by a system property set before the app starts.
 */
public class ServerConfig {

    public static final String API_BASE_URL = System.getProperty("jiawawa.api.url", "https://api.example/");

    public static final String WX_API_BASE_URL = System.getProperty("jiawawa.wxapi.url", "https://api.weixin.qq.com/");

    public static final String WEB_SOCKET_URL = System.getProperty("jiawawa.ws.url", "wss://api.example/ws");
}
