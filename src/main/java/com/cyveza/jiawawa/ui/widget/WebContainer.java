/*
 * CacheWebView subclass whose constructors all apply the same settings: JavaScript, DOM storage
 * and databases enabled, file access allowed, the WebView's own cache bypassed with LOAD_NO_CACHE,
 * and the library's cache strategy set to FORCE.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import ren.yale.android.cachewebviewlib.CacheWebView;
import ren.yale.android.cachewebviewlib.WebViewCache;

public class WebContainer extends CacheWebView {

    public WebContainer(Context context) {
        super(context);
        initSettings();
    }

    public WebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }
    public WebContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public void goForward() {
        super.goForward();
    }

    private void initSettings(){
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setCacheStrategy(WebViewCache.CacheStrategy.FORCE);
    }


}
