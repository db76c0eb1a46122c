/*
 * Context menu action for CyvezaWebActivity. It downloads the image under a long-pressed WebView
 * hit through the system DownloadManager.
 */
package com.cyveza.jiawawa.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.cyveza.jiawawa.utils.LogUtils;

class ImageDownloadMenuListener implements MenuItem.OnMenuItemClickListener {

    final CyvezaWebActivity activity;
    final WebView.HitTestResult hitTestResult;

    ImageDownloadMenuListener(CyvezaWebActivity activity, WebView.HitTestResult hitTestResult) {
        this.activity = activity;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // For image hits, getExtra holds the image URL.
        String DownloadImageURL = hitTestResult.getExtra();
        LogUtils.logDefault("DownloadImageURL=" + DownloadImageURL);
        // A null or invalid URL shows the failure toast, and nothing is queued.
        if (URLUtil.isValidUrl(DownloadImageURL)) {
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(DownloadImageURL));
            request.allowScanningByMediaScanner();
            //设置下载后文件存放的位置
            String defaultName = System.currentTimeMillis() + ".jpg";
            if (DownloadImageURL.endsWith("png")) {
                defaultName = System.currentTimeMillis() + ".png";
            }
            // Saves into the "wawadownload" folder in shared external storage.
            request.setDestinationInExternalPublicDir("/wawadownload/", defaultName);
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            // The toast shows as soon as the request is queued, before the download itself runs.
            Toast.makeText(activity, "下载成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the click unconsumed, so other handlers may also get it.
        return false;
    }

}
