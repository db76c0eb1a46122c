/*
 * Start screen that runs a version check through a VersionCheckPresenter and then moves on after a
 * delay. initData asks the presenter to connect its socket, and onResume locks slider and asks for
 * a version check. continueStart and showMustUpdate implement StartView. continueStart schedules
 * StartPushRedirect after 3 s, and showMustUpdate schedules StartExitRunnable after 1 s. A granted
 * permission result starts the update service and schedules StartLoginRedirect after 3 s, while a
 * denied one shows a toast and closes the screen.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.contract.StartPresenter;
import com.cyveza.jiawawa.contract.StartView;
import com.cyveza.jiawawa.modle.presenter.VersionCheckPresenter;
import com.cyveza.jiawawa.service.CyvezaCheckNewVersionService;

/**
 * 启动页
 */
public class CyvezaStartActivity extends BasePresenterActivity<StartPresenter> implements StartView {

    @Bind(R.id.iv_start_bg)
    ImageView mStartBg;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    String pushData;

    @Override
    protected void readArguments(Bundle arguments) {
       // A missing push_data key leaves pushData null.
       pushData = arguments.getString("push_data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_start;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
           getPresenter().connectSocket();
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public StartPresenter createPresenter() {
        return new VersionCheckPresenter(this);
    }

    @Override
    public void continueStart(boolean forwardPushData) {
        // mStartBg serves only as the handler here, and the runnable runs on the main thread after
        // 3000 ms.
        mStartBg.postDelayed(new StartPushRedirect(this, forwardPushData), 3000);
    }

    @Override
    public void showMustUpdate() {
        mStartBg.postDelayed(new StartExitRunnable(this), 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if(requestCode == 120){
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startService(new Intent(this, CyvezaCheckNewVersionService.class));
                mStartBg.postDelayed(new StartLoginRedirect(this), 3000);
            }else{
                showToastRes(R.string.tips_update_permission_denied);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock is taken and checkVersion called on every return to the foreground, not just
        // the first start.
        slider.lock();
        getPresenter().checkVersion();
    }
}
