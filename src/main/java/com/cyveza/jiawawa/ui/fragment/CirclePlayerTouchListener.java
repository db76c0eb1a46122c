package com.cyveza.jiawawa.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

/**
 * Any touch hides the keyboard and the comment layout. Returning false lets the touch
 * carry on.
 */
class CirclePlayerTouchListener implements View.OnTouchListener {
    final CyvezaCirclePlayerListFragment fragment;

    CirclePlayerTouchListener(CyvezaCirclePlayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NavigationUtils.hideKeyboard(this.fragment.activity, v);
        this.fragment.commentLayout.setVisibility(View.GONE);
        return false;
    }
}
