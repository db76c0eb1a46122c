/*
 * Turns each frame of the countdown animation into the CountDownView's sweep angle, reading the
 * animated value as a percentage of a full circle, and redraws the view.
 */
package com.cyveza.jiawawa.ui.widget;

import android.animation.ValueAnimator;

class CountDownUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final CountDownView view;

    CountDownUpdateListener(CountDownView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Going through the string form parses the value whether the animator yields an Integer or
        // a Float; for example, 25 gives 25 / 100 * 360 = 90 degrees, truncated to int.
        float percent = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
        view.sweepAngle = (int)(percent / 100 * 360);
        view.invalidate();
    }
}
