/*
 * TextSwitcher that shows a list of texts one at a time, sliding each new line upward, and reports
 * which text was tapped. TextSwitchHandler steps index through texts with delayed messages, and
 * ItemClickHandler reads index on taps; both use the package-private fields directly. setTextStyle
 * must come before setAnimTime, because setFactory builds the text views at that point.
 * setTextStillTime must come before any addText that follows reset, because that addText posts to
 * the handler.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * -1 means no text has been shown yet; the handler increments it before each display.
     */
    int index = -1;

    ArrayList<String> texts;

    private float textSize = 16;
    private int padding = 5;
    private int textColor = Color.BLACK;

    private Context context;

    ItemClickListener itemClickListener;

    Handler handler;

    /**
     * True when no advance is pending, so addText must restart the handler. It starts false and is
     * set only by reset or by the handler reaching the last text.
     */
    boolean idle;

    public VerticalTextview(Context context) {
        this(context, null);

        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<>();
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setMaxLines(1);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(textColor);
        // The size is taken in sp, so it scales with the user's font setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setClickable(true);
        // Every view the switcher creates gets its own click handler, and each one reports the
        // shared index.
        tv.setOnClickListener(new ItemClickHandler(this));
        return tv;
    }

    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }

    public void setAnimTime(long millis) {
        setFactory(this);
        Animation in = new TranslateAnimation(0, 0, millis, 0);
        in.setDuration(millis);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -millis);
        out.setDuration(millis);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTextStillTime(final long millis) {
        // Each call replaces the handler. The delay is fixed per handler, and the handler
        // schedules later steps through this field.
        handler = new TextSwitchHandler(this, millis);
    }

    /**
     * Only the first text added while idle restarts the rotation; the texts added before it runs
     * wait their turn.
     */
    public void addText(String txt) {
        texts.add(txt);
        if(idle) {
            idle = false;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Leaves the widget idle, so the next addText starts the rotation again from the first text.
     * An advance still queued for the old texts is dropped.
     */
    public void reset() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        texts.clear();
        index = -1;
        idle = true;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
