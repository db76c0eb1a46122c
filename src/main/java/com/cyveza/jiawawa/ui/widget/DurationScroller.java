/*
 * Scroller that multiplies the duration of each startScroll call that passes one by a settable
 * factor, so callers can stretch or shorten scroll animations; the factor starts at 1.0.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double scale = 1.0D;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    // Scales the scroll duration by the configured factor
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int; for example, scale 2.5 with duration 250 gives 625 ms,
        // and scale 0 gives 0.
        super.startScroll(startX, startY, dx, dy, (int)(this.scale * duration));
    }
}
