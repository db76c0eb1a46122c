/*
 * Scrolls the circle fragment's recyclePlayerView so that a given view lands just below the
 * comment layout.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.utils.AppUtils;

class CircleCommentScrollRunnable implements Runnable {
    final View view;
    final CyvezaCircleFragment fragment;

    CircleCommentScrollRunnable(CyvezaCircleFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] commentLayoutLocation = new int[2];
        this.fragment.commentLayout.getLocationOnScreen(commentLayoutLocation);
        // Only the y entries are used; for example, a view at 900 px, a layout at 700 px and
        // dpToPx(30) giving 90 scroll down 290 px.
        this.fragment.recyclePlayerView.smoothScrollBy(0, location[1] - commentLayoutLocation[1] + AppUtils.dpToPx(30.0F));
    }
}
