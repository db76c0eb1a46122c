package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in of cachewebviewlib's CacheWebView (not served): a plain WebView; nothing is cached beyond
 * the WebView's own cache.
 */
public class CacheWebView extends WebView {

    public CacheWebView(Context context) {
        super(context);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCacheStrategy(WebViewCache.CacheStrategy cacheStrategy) {
    }
}
