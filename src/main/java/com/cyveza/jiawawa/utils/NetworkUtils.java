/*
 * Reports whether the device has an active network that is also connected, asking the system
 * ConnectivityManager through the application instance; no active network counts as unavailable.
 */
package com.cyveza.jiawawa.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyveza.jiawawa.MainApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
