/*
 * An OkHttp interceptor whose intercept passes the request it received to chain.proceed and
 * returns that response.
 */
package com.cyveza.jiawawa.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each request on unchanged.
 */
class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
