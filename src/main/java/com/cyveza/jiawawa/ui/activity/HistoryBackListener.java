package com.cyveza.jiawawa.ui.activity;

import android.view.View;

/**
 * Top bar back button. It behaves like the system back key.
 */
class HistoryBackListener implements View.OnClickListener {

    final CyvezaGameHistoryActivity activity;

    HistoryBackListener(CyvezaGameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
