/*
 * Treats a click on its view as a back press on CyvezaGameHistoryActivity.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

class GameHistoryBackListener implements View.OnClickListener {

    final CyvezaGameHistoryActivity activity;

    GameHistoryBackListener(CyvezaGameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
