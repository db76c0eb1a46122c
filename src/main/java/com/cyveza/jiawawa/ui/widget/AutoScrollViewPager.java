/*
 * Pages automatically with a Runnable on a Handler that posts itself again. startAutoScroll
 * schedules it, each run moves one page and schedules the next, and detaching from the window
 * cancels it. setAutoScrollDurationFactor swaps ViewPager's private scroller through reflection,
 * which changes how long each animated page change takes.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves to the next page every interval, wrapping back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;
    /**
     * Created at construction, so the task runs on that thread's looper, which is normally the
     * main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, index 2 goes to
                // 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The task posts itself again even when it changed no page, so paging starts on its
            // own once an adapter with two or more pages appears. interval is read here, so a new
            // value applies from the next post.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Slows each page change by the factor, through a DurationScroller put in ViewPager's own
     * scroller field.
     */
    public void setAutoScrollDurationFactor(double factor) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, hence get(null); the new scroller keeps ViewPager's own
            // easing.
            DurationScroller scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scroller.setScale(factor);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            // If either field is missing, the error is printed and the stock scroller stays.
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        // Removing first stops repeated calls from stacking several chains, which would page more
        // than once per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
