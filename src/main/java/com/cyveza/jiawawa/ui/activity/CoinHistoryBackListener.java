/*
 * Forwards any click on the view it is attached to into the coin history activity's onBackPressed,
 * so the click behaves like the back key.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

class CoinHistoryBackListener implements View.OnClickListener {

    final CyvezaMyCoinHistoryActivity activity;

    CoinHistoryBackListener(CyvezaMyCoinHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
