/*
 * Runs WeChat login as one RxJava chain. It exchanges the auth code for a WeChat access token,
 * fetches the WeChat user, logs in to the app server with that profile, saves the app token,
 * fetches the app user, and reports to the callback. Network steps run on the io scheduler and the
 * result is delivered on the main thread. The WeChat calls use a separate Retrofit instance, built
 * per login against ServerConfig.WX_API_BASE_URL; the app-server calls go through ApiClient.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.ServerConfig;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <Pre>
 *   用于微信登录的Manager
 * </Pre>
 */
public class WxLoginManager {
    public static void login(String code, final ResultCallback callback){

        // A new Retrofit and OkHttp client are built on every call, separate from ApiClient
        // because the WeChat base URL differs.
        Retrofit retrofitWx = new Retrofit.Builder()
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServerConfig.WX_API_BASE_URL)
                .build();

        ApiService apiServiceWx = retrofitWx.create(ApiService.class);

        // "authorization_code" is the grant type for exchanging a WeChat login code. An error at
        // any step skips the remaining flatMaps and goes straight to the observer.
        apiServiceWx.fetchWxAccessToken(
                PreferenceStore.getWxAppId(),
                PreferenceStore.getWxSecret(),
                code,
                "authorization_code")
                .subscribeOn(Schedulers.io())
                .flatMap(new WxTokenToUserInfoMapper(apiServiceWx))
                .flatMap(new WxUserInfoToTokenMapper())
                .flatMap(new AppTokenMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginObserver(callback));

    }

    /**
     * At BODY level the interceptor logs request and response lines, headers and full bodies
     * through HttpLogger.
     */
    public static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);

        return builder.build();
    }
}
