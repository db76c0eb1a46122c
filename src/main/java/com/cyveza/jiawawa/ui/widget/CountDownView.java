/*
 * Runs a linear ValueAnimator over the countdown time. Listener objects that are handed this view
 * update sweepAngle and react to the end. onDraw draws a full white ring, a yellow arc of
 * sweepAngle degrees starting from the top, and the seconds left as text.
 */
package com.cyveza.jiawawa.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills over the countdown time, with the seconds left in its middle.
 */
public class CountDownView extends View {

    public interface CountDownListener {
        void onCountDownFinish();
    }

    /**
     * Package-private, like sweepAngle, so the animator listener classes in this package can read
     * and write them.
     */
    CountDownListener countDownListener;
    int sweepAngle;
    private int countdownTime;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownTime(int seconds) {
        this.countdownTime = seconds;
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public void startCountDown() {
        // Cancelling the older animator keeps two from driving the ring; Animator.cancel also
        // delivers the end callback to its listeners.
        if (animator != null) animator.cancel();
        setClickable(false);
        animator = ValueAnimator.ofFloat(0, 100);
        // Converts seconds to milliseconds in long math; a time of 0 gives a run of zero length.
        animator.setDuration(countdownTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CountDownUpdateListener(this));
        animator.addListener(new CountDownEndListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        // Inset by a whole stroke width so the stroke, which is centred on the oval, stays inside
        // the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, -90, 360, false, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawArc(oval, -90, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer math: with 30 s and sweepAngle 180, 30 - 5400 / 360 = 15.
        int left = countdownTime - countdownTime * sweepAngle / 360;
        // ascent is negative, so this baseline centres the glyphs vertically.
        canvas.drawText(String.valueOf(left), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
