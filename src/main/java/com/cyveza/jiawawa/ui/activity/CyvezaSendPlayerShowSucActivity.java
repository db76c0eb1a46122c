/*
 * Shows a plain screen with an untitled toolbar whose navigation click goes back. It turns off the
 * event bus, the loading target view and the waiting dialog.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.cyveza.jiawawa.R;

public class CyvezaSendPlayerShowSucActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_send_player_show_suc;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);

    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so any click routed here, including the toolbar
        // navigation, calls onBackPressed.
        switch (v.getId()) {
            default:
                onBackPressed();
                break;
        }
    }

}
