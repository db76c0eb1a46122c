package com.cyveza.jiawawa.ui.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyveza.jiawawa.utils.LogUtils;

/**
 * WebViewClient that passes page start, finish and error events to a PageLoadListener and logs
 * load times. onPageStarted records the start time that the finish and error logs subtract from,
 * so those durations are only meaningful once a start has been seen. Link navigations are loaded
 * in the same WebView.
 */
public class PageLoadClient extends WebViewClient {

    private static final String TAG = "PageLoadClient";

    private PageLoadListener listener;

    /**
     * The listener must be non-null, because every callback below dereferences it without
     * checking.
     */
    public PageLoadClient(PageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 页面开始加载时调用
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.listener.onPageStart(url);
        loadStartTime = System.currentTimeMillis();
        LogUtils.logInfo(TAG, "Start load---->" + url);
    }
    private long loadStartTime;
    /**
     * 页面加载完成时调用
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.logInfo(TAG, "Load page---->" + url + "--->" + (System.currentTimeMillis() - loadStartTime) + "ms");
        // A finished data: URL is reported as an error with code 0 first, so the listener receives
        // both onLoadError and onPageFinish for it.
        if (url.startsWith("data:")) {
            this.listener.onLoadError(0, "fatal error");
        }
        this.listener.onPageFinish(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogUtils.logInfo(TAG, "Fail page---->" + failingUrl + "--->" + (System.currentTimeMillis() - loadStartTime) + "ms");
        // The failing URL is passed as the message, not the error description.
        this.listener.onLoadError(errorCode, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps each navigation inside this WebView.
        view.loadUrl(url);
        return true;
    }

    public interface PageLoadListener {
        void onPageStart(String url);
        void onPageFinish(String url);
        void onLoadError(int code, String msg);
    }

}
