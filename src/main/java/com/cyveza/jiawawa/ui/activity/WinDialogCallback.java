/*
 * When the win dialog reports onWin, the win activity is finished, closing the screen the
 * countdown belonged to.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.ui.fragment.CyvezaWinDialogFragment;

class WinDialogCallback implements CyvezaWinDialogFragment.WinCallback {

    final WinCountdownTimer owner;

    WinDialogCallback(WinCountdownTimer timer) {
        this.owner = timer;
    }

    @Override
    public void onWin() {
        owner.activity.finish();
    }
}
