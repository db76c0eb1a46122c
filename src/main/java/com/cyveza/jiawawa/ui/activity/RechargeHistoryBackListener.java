/*
 * Turns any click it receives into a back press on the recharge history activity it was built
 * with.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

class RechargeHistoryBackListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
    RechargeHistoryBackListener(CyvezaMyRechargeHistoryActivity cyvezaMyRechargeHistoryActivity) {
        activity = cyvezaMyRechargeHistoryActivity;
    }
    final CyvezaMyRechargeHistoryActivity activity;
}
