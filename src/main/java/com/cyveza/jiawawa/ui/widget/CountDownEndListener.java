/*
 * Animator end callback for a CountDownView: when the countdown animation finishes, it notifies
 * the view's countdown listener if one is set, then makes the view clickable again.
 */
package com.cyveza.jiawawa.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CountDownEndListener extends AnimatorListenerAdapter {
    final CountDownView view;

    CountDownEndListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(view.countDownListener != null) {
            view.countDownListener.onCountDownFinish();
        }
        // This runs after the listener call, so the view becomes clickable again even when no
        // listener is set.
        view.setClickable(true);
    }
}
