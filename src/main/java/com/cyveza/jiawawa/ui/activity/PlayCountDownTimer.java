package com.cyveza.jiawawa.ui.activity;

import android.os.CountDownTimer;

/**
 * The game's countdown: shows the seconds left and catches when the time is up.
 */
class PlayCountDownTimer extends CountDownTimer {
    final CyvezaPlayActivity activity;

    PlayCountDownTimer(CyvezaPlayActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.getPresenter().showCatchResult();
    }
}
