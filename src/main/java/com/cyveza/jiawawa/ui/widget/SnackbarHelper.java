/*
 * Builder-style wrapper around a Snackbar. make creates the snackbar from a string resource, each
 * setter restyles its layout and returns the same helper for chaining, and show displays it. All
 * styling has to be done before show.
 */
package com.cyveza.jiawawa.ui.widget;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.cyveza.jiawawa.R;

public class SnackbarHelper {
    private Snackbar snackbar;
    private Snackbar.SnackbarLayout snackbarLayout;

    private SnackbarHelper(View view, @StringRes int resId, int duration) {
        snackbar = Snackbar.make(view, resId, duration);
        // The cast assumes the snackbar's view is a SnackbarLayout, which the setters below rely
        // on.
        snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
    }

    public static SnackbarHelper make(@NonNull View view, @StringRes int resId, int duration) {
        return new SnackbarHelper(view, resId, duration);
    }

    public SnackbarHelper setTextColor(@ColorRes int color) {
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        // The argument is a color resource id resolved against the text view's context, not an
        // ARGB value.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
        return this;
    }

    public SnackbarHelper setBackgroundRes(@DrawableRes int resId) {
        snackbarLayout.setBackgroundResource(resId);
        return this;
    }

    /**
     * The alpha applies to the whole layout, including its text.
     */
    public SnackbarHelper setAlphaValue(@FloatRange(from=0, to=1) float alpha) {
        snackbarLayout.setAlpha(alpha);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
