package ren.yale.android.cachewebviewlib;

/**
 * Stand-in of cachewebviewlib's cache (not served): only its cache strategies.
 */
public class WebViewCache {

    public enum CacheStrategy {
        FORCE
    }
}
