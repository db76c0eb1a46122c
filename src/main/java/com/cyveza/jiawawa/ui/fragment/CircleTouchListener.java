package com.cyveza.jiawawa.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

/**
 * Any touch hides the keyboard and the comment layout. Returning false lets the touch
 * continue.
 */
class CircleTouchListener implements View.OnTouchListener {
    final CyvezaCircleFragment fragment;

    CircleTouchListener(CyvezaCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NavigationUtils.hideKeyboard(this.fragment.activity, v);
        this.fragment.commentLayout.setVisibility(View.GONE);
        return false;
    }
}
