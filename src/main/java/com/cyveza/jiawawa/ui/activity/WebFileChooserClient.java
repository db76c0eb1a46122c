/*
 * Chrome client for CyvezaWebActivity that answers web page file inputs. It stores the WebView's
 * callback on the activity and starts a picker with request code 1. The activity's result handling
 * is where the chosen Uri is given back through that stored callback.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.cyveza.jiawawa.ui.widget.BaseWebChromeClient;
import com.cyveza.jiawawa.R;

class WebFileChooserClient extends BaseWebChromeClient {

    final CyvezaWebActivity activity;

    WebFileChooserClient(CyvezaWebActivity activity, BaseWebChromeClient.PageTitleListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void startFileChooserForLollipop(ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        activity.filePathCallback = uploadMsg;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // createIntent builds the picker intent from the page's file input settings.
            Intent intent = fileChooserParams.createIntent();
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void startFileChooserForPreVersion(ValueCallback<Uri> uploadMsg, String acceptType) {
        activity.uploadCallback = uploadMsg;
        // Older path: ACTION_GET_CONTENT with CATEGORY_OPENABLE limits results to content that can
        // be opened as a stream. It is wrapped in a chooser titled with the app name.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 设置类型.
        intent.setType(acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.app_name)),
                1);
    }

}
