/*
 * Counts down on the catch-result dialog's retry button and, when time runs out, reports the
 * result and dismisses the dialog.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.CountDownTimer;
import android.text.Html;

import com.cyveza.jiawawa.R;

class RetryCountDownTimer extends CountDownTimer {
    final CyvezaCatchResultDialogFragment fragment;

    RetryCountDownTimer(CyvezaCatchResultDialogFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.reportResult();
        // dismissAllowingStateLoss lets the dismiss go ahead even after the fragment's state has
        // been saved.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
            // Shows the whole seconds left after the retry text; for example, 4500 ms left gives
            // 4. If the activity is gone, the fragment's countDownTimer is cancelled instead.
            fragment.mRetry.setText(Html.fromHtml(String.format("%s(%s)", fragment.getString(R.string.retry), millisUntilFinished / 1000)));
        }
        else {
            fragment.countDownTimer.cancel();
        }
    }
}
