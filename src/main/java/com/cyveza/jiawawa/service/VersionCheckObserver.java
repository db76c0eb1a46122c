/*
 * Handles the version-check response. It derives mMustUpdate from must_update and sets the
 * download flag from the cached info and the APK on disk. It saves the result and starts a
 * download only when the server code is newer than the installed one.
 */
package com.cyveza.jiawawa.service;

import com.cyveza.jiawawa.modle.entity.NewVersionInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.LogUtils;

import java.io.File;

class VersionCheckObserver extends GenericObserver<NewVersionInfoEntity> {
    final CyvezaCheckNewVersionService versionService;

    VersionCheckObserver(CyvezaCheckNewVersionService versionService) {
        this.versionService = versionService;
    }

    @Override
    protected void handleData(NewVersionInfoEntity info) {
        LogUtils.logInfo(CyvezaCheckNewVersionService.TAG,"Versioninfo="+info.toString());
        //判断最新的版本信息中是否是必须更新
        if(info.must_update == 1)
            info.mMustUpdate = true;
        else
            info.mMustUpdate = false;
        //从配置文件中首先读取到缓存的文件
        NewVersionInfoEntity oldInfo = PreferenceStore.getNewVersionInfo();
        //判断下载端的版本信息是否在配置文件中，如果存在，则不用重复下载是否存在这个文件了！
        if( oldInfo != null
                && oldInfo.code ==info.code
                && new File(AppUpdateUtils.getApkPath()).exists()){
            // For example, cached code 12 with mNeedDownload false and the APK present means no
            // download; if the APK is gone, the flag becomes true.
            info.mNeedDownload = oldInfo.mNeedDownload;
        }else
            info.mNeedDownload = true;
        //保存数据
        PreferenceStore.saveNewVersionInfo(info);
        // The info is already saved before this check. With installed code 12, a server code of 12
        // returns here, while 13 goes on to download.
        if(info.code <= Integer.parseInt(AppUpdateUtils.getAppVersionCode())){
            return;
        }
        //首先执行一下版本的下载的动作！
        CyvezaCheckNewVersionService.downloadApk(info,versionService.getApplicationContext());
    }

    /**
     * Message callbacks are ignored.
     */
    @Override
    protected void handleMessage(String msg) {

    }
}
