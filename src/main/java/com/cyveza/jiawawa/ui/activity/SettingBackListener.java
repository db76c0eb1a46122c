/*
 * Treats a click on its view as a back press on CyvezaSettingActivity.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {

    final CyvezaSettingActivity activity;

    SettingBackListener(CyvezaSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
