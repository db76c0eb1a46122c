package com.cyveza.jiawawa.ui.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file input to the subclass's chooser, on both the Lollipop and the older
 * WebView paths, and the page title to the listener.
 */
public class BaseWebChromeClient extends WebChromeClient {

    public interface PageTitleListener {
        void onPageTitle(String url, String title);
    }

    private PageTitleListener listener;

    public BaseWebChromeClient(PageTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        listener.onPageTitle(view.getUrl(), title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        startFileChooserForLollipop(filePathCallback, fileChooserParams);
        return true;
    }

    /**
     * Called by WebViews older than Lollipop.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        startFileChooserForPreVersion(uploadMsg, acceptType);
    }

    public void startFileChooserForLollipop(ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
    }

    public void startFileChooserForPreVersion(ValueCallback<Uri> uploadMsg, String acceptType) {
    }
}
