/*
 * HostnameVerifier for ApiClient's OkHttp client. It passes each hostname and session to
 * HttpsURLConnection's default verifier and returns that answer unchanged.
 */
package com.cyveza.jiawawa.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class ApiHostnameVerifier implements HostnameVerifier {

    final ApiClient api;

    ApiHostnameVerifier(ApiClient api) {
        this.api = api;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
