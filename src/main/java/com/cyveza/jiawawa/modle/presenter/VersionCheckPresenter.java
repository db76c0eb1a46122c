/*
 * Handles the start screen. connectSocket opens the shared WebSocketManager connection.
 * checkVersion asks checkStoragePermission first. That call either starts
 * CyvezaCheckNewVersionService and returns true, or requests the permission and returns false. In
 * the false case neither view method runs, so startup waits until checkVersion is called again.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.contract.StartPresenter;
import com.cyveza.jiawawa.contract.StartView;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.service.CyvezaCheckNewVersionService;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.LogUtils;

/**
 * Starts the version-check service once storage permission is held, then shows an error for a
 * mandatory update or lets the start go on.
 */
public class VersionCheckPresenter extends BaseMvpPresenter<StartView> implements
        StartPresenter {

    /**
     * Static, so each new instance rewrites the same name.
     */
    protected static String TAG;

    public Activity activity;

    public VersionCheckPresenter(Activity activity) {
        TAG = VersionCheckPresenter.class.getSimpleName();
        this.activity = activity;
        // Called on every construction, as in PlayerShowPresenter.
        MainApplication.getInstance().registerLifecycle();
    }

    @Override
    public void connectSocket() {
        WebSocketManager.getInstance().connect();
    }

    @Override
    public void checkVersion() {
        // False means a permission request is pending, so neither the mandatory-update screen nor
        // continueStart is reached.
        if (checkStoragePermission()) {
            // By this point the version service has already been started, because
            // checkStoragePermission starts it before returning true.
            if (AppUpdateUtils.isMustUpdate()) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMustUpdate();
            } else {
                if (!isViewAttached()) {
                    return;
                }
                getView().continueStart(true);
            }
        }
    }

    public boolean checkStoragePermission() {
        // Below API 23 (M), permissions are granted at install time, so the service starts without
        // a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                LogUtils.logDefault("checkNewVersionAndPermission1");
                // 120 is the request code that the activity receives in its permission result
                // callback.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE},
                        120);
                return false;
            } else {
                LogUtils.logDefault("checkNewVersionAndPermission2");
                // Each call that finds the permission granted sends another start intent to the
                // service.
                startVersionService();
                return true;
            }
        } else {
            startVersionService();
            return true;
        }
    }

    public void startVersionService() {
        // An explicit intent naming the service class, started from the presenter's activity.
        Intent updateIntent = new Intent(activity, CyvezaCheckNewVersionService.class);
        activity.startService(updateIntent);
    }
}
