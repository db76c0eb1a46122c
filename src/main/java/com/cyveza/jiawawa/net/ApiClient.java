/*
 * Builds the shared HTTP stack once, on first getInstance. The OkHttp client signs each request,
 * logs at BASIC level through HttpLogger, checks hostnames with ApiHostnameVerifier and uses only
 * HTTP/1.1. It is wrapped in Retrofit with a Gson converter and an RxJava2 call adapter, rooted at
 * ServerConfig.API_BASE_URL.
 */
package com.cyveza.jiawawa.net;

import com.cyveza.jiawawa.ServerConfig;
import com.google.gson.GsonBuilder;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance for the process; service interfaces are created from it through
 * create.
 */
public class ApiClient {
    /**
     * Volatile so that, under double-checked locking, other threads never see a partly built
     * instance.
     */
    private static volatile ApiClient instance = null;
    OkHttpClient httpClient = new OkHttpClient();
    GsonConverterFactory gsonConverterFactory;
    private Retrofit retrofit = null;

    private ApiClient() {
        // Must be set before init, because buildRetrofit reads it; reversing these steps would
        // hand a null factory to Retrofit.
        gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().create());
        init();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildHttpClient() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger(this));
        interceptor.setLevel(level);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added, so the logger sees each request after
        // SignInterceptor has changed it.
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(interceptor);
        builder.hostnameVerifier(new ApiHostnameVerifier(this));
        // A single-entry list stops HTTP/2 from being negotiated with the server.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        return builder.build();
    }

    private void init() {
        buildRetrofit();
    }

    private void buildRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.API_BASE_URL)
                .client(buildHttpClient())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns a Retrofit implementation of the given interface, for example ApiService.
     */
    public <T> T create(final Class<T> service) {
        // Always non-null here, because the constructor builds retrofit before getInstance
        // returns.
        return retrofit.create(service);
    }
}
