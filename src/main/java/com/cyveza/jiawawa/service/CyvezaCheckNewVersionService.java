/*
 * An IntentService that, for each intent, sends the installed version code and the package name to
 * the version-check API. VersionCheckObserver handles the response and may call the static
 * downloadApk. That method streams the APK into the path from AppUpdateUtils and records the
 * finished download in PreferenceStore. The two static fields hold the values of the last request.
 */
package com.cyveza.jiawawa.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.NewVersionInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import io.reactivex.schedulers.Schedulers;

/**
 * 检查当前的app版本和最新的版本号
 *
 */

public class CyvezaCheckNewVersionService extends IntentService {

    static final String TAG = "CyvezaCheckNewVersionService";
    public CyvezaCheckNewVersionService() {
        super("com.cyveza.catchtoy.checkversion");
    }

    /**
     * Holds the version code converted to a string, not a version name.
     */
    public static String versionName;/**当前应用的版本号*/
    public static String packageName;/**包名*/

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.logInfo(TAG,"onHandleIntent=");
        // onHandleIntent is runned at worker thread
        versionName = String.valueOf(AppUpdateUtils.getAppVersionCode());
        packageName = MainApplication.getInstance().getPackageName();
        //获得服务，然后发送检查最新版本的状态信息
        ApiClient.getInstance().create(ApiService.class)
                .checkAppVersion("android",versionName,packageName)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new VersionCheckObserver(this));
    }

    /**
     * 把最新版本的安装包下载到文件！
     * @param entity
     */
    public static void downloadApk(NewVersionInfoEntity entity,Context context) {
        //如果已经下载到文件中，则不用再次请求服务器
        if(!entity.mNeedDownload)
            return;
        // These start as null so that finally closes only what was actually opened.
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(entity.path);
            // openConnection does not send the request; getInputStream below sends it, so an
            // unreachable host fails there.
            conn = (HttpURLConnection) url.openConnection();
            String apkPath = AppUpdateUtils.getApkPath();
            File file = new File(apkPath);

            // 通过输入流获取安装包数据
            is = conn.getInputStream();
            // 建立一个存放文件的文件夹
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Any earlier file is removed; the second createNewFile then returns false, and
            // FileOutputStream writes from an empty file either way.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in chunks of up to 1024 bytes until read returns -1; a 2,500-byte body gives
            // 1024, 1024, 452.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            is.close();
            conn.disconnect();
            //文件已经下载成功！不需要再下载了！
            entity.mNeedDownload = false;
            // The flag becomes false only after the full copy and is then saved. If the copy
            // fails, the stored info keeps mNeedDownload true and the next check downloads again.
            LogUtils.logDebug("NewVersion","save apk to " + apkPath);
            //把最新的版本信息更新到配置文件中！
            PreferenceStore.saveNewVersionInfo(entity);
        } catch (MalformedURLException e) {
            // 下面对异常进行一些捕获
            LogUtils.logError(TAG, e.getMessage());
        } catch (FileNotFoundException e) {
            //文件没发现
            LogUtils.logError(TAG, e.getMessage());
        } catch (IOException e) {
            // Failures are only logged; the caller gets no signal, and a partly written file may
            // remain.
            LogUtils.logError(TAG, e.getMessage());
        } finally {
            // Errors while closing are ignored.
            try {
                if (is != null)
                    is.close();
                if (conn != null)
                    conn.disconnect();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {

            }
        }
    }

}
