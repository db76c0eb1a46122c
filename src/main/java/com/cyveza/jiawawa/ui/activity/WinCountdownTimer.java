/*
 * Drives the win screen's countdown. Each tick goes to the activity's adapter, and when the
 * adapter returns false the timer cancels itself and runs onFinish at once. onFinish sends the
 * draw request for the last successful game token on an io thread, with the result delivered on
 * the main thread to CoinUploadSubscriber. It then shows the win dialog for the entry at winIndex,
 * and the dialog's onWin callback finishes the activity.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.fragment.CyvezaWinDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class WinCountdownTimer extends CountDownTimer {

    final CyvezaWinActivity activity;

    WinCountdownTimer(CyvezaWinActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Finish early once the adapter stops accepting ticks
        if (!activity.adapter.onTick(millisUntilFinished)) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // cancel stops further ticks before onFinish is called here by hand, so the timer
                // does not run its own onFinish a second time.
                cancel();
                onFinish();
            }
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            if (!activity.isDestroyed()) {
                if (!activity.isFinishing()) {

                    // The dialog below does not wait for this request; it appears whether or not
                    // the draw succeeds.
                    ApiClient.getInstance().create(ApiService.class)
                        .drawGrabLottery(UserManager.getInstance().getAppToken(),
                            PreferenceStore.getInstance().getLastSuccessGameToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CoinUploadSubscriber(this));

                    // winIndex must index an entry of lotteries; a null or shorter list throws
                    // here.
                    CyvezaWinDialogFragment dialogFragment =
                        CyvezaWinDialogFragment.newInstance(activity.lotteries.get(activity.winIndex));
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    dialogFragment.setListener(new WinDialogCallback(this));
                    if (!dialogFragment.isAdded()) {
                        activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "win").commitAllowingStateLoss();
                    }
                }
            }
        }
    }
}
