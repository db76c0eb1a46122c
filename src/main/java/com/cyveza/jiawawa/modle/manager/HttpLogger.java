/*
 * Sends every line from OkHttp's logging interceptor to LogUtils.logDebug under the HTTP tag, with
 * a fixed prefix that makes the lines easy to filter.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp 日志输出
 */
final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.logDebug("HTTP", "OkHttp====Message:" + message);
    }
}
