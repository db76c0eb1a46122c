/*
 * Settings screen that keeps two switches in step with the stored background-music and
 * sound-effect flags, and reacts to taps on four views. initData sets up the toolbar and click
 * handling, then loads each switch's checked state from PreferenceStore. Tapping a row toggles the
 * stored flag and shows the state it returns. A quick double tap on the title shows the channel
 * and version name, and tapping the back image clears the user and returns to login.
 */
package com.cyveza.jiawawa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;

/**
 * desc   : 设置
 */
public class CyvezaSettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.bar_setting)
    Toolbar  mToolbar;
    @Bind(R.id.btn_change_music)
    RelativeLayout btnChangeMusic;
    @Bind(R.id.btn_change_effect)
    RelativeLayout btnChangeEffect;
    @Bind(R.id.iv_back)
    ImageView      ivSafeBack;
    /**
     * Neither switch gets a listener here; both are set only from PreferenceStore values.
     */
    @Bind(R.id.setting_bg_music)Switch mBgMusicSwitch;
    @Bind(R.id.setting_game_music)Switch mGameEffectSwitch;
    @Bind(R.id.tv_title)TextView tvTitle;

    private void initToolbar() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(new SettingBackListener(this));
    }

    /**
     * Every setter here uses a bound field, so this must run only after views are bound.
     */
    private void initView(){
        btnChangeMusic.setOnClickListener(this);
        btnChangeEffect.setOnClickListener(this);
        ivSafeBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        mBgMusicSwitch.setChecked(PreferenceStore.getInstance().isGameMusicOn());
        mGameEffectSwitch.setChecked(PreferenceStore.getInstance().isGameEffectOn());

    }

    private long lastClickTime = 0;

    /**
     * Two taps less than 800 ms apart show the toast, and the stored time moves only when no toast
     * is shown. With taps at 1000, 1500 and 1700 ms, the last two both toast, since they come 500
     * and 700 ms after 1000. A tap at 1900 ms then just restarts the window. The first tap never
     * toasts, because lastClickTime starts at 0.
     */
    public void onTitleClick(){
        long curTime = System.currentTimeMillis();
        if(curTime - lastClickTime < 800){
            showToast(UmengUtil.getChannelName()+ AppUtils.getVersionName(this));
        }else{
            lastClickTime = curTime;
        }
    }

    /**
     * Clears the stored user, opens the login screen, and finishes this activity along with the
     * ones of its affinity beneath it. The toast uses the application context, since this activity
     * is finishing.
     */
    public void logout(Activity context){
        UserManager.getInstance().clearUserInfo();

        Intent intent = new Intent(this,CyvezaLoginActivity.class);
        startActivity(intent);
        finishAffinity();
        Toast.makeText(MainApplication.getInstance(),R.string.tips_logout, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_setting;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        initView();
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_change_music:
                // The value returned by the toggle becomes the switch state, so the switch shows
                // what was just stored.
                mBgMusicSwitch.setChecked(PreferenceStore.getInstance().toggleGameMusic());
                break;
            case R.id.btn_change_effect:
                mGameEffectSwitch.setChecked(PreferenceStore.getInstance().toggleGameEffect());
                break;
            // The back image logs the user out, instead of only closing this screen.
            case R.id.iv_back:
                LogUtils.logDefault("click back!!!!!!!!!!!!!");
                logout(this);
                break;
            case R.id.tv_title:
                onTitleClick();
                break;
        }
    }
}
