/*
 * Logger for ApiClient's HttpLoggingInterceptor. It sends each OkHttp log line to
 * LogUtils.logDebug under tag HTTP, with a fixed prefix.
 */
package com.cyveza.jiawawa.net;

import com.cyveza.jiawawa.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {

    final ApiClient api;

    HttpLogger(ApiClient api) {
        this.api = api;
    }

    @Override
    public void log(String message) {
        LogUtils.logDebug("HTTP", "OkHttp====Message:" + message);
    }
}
