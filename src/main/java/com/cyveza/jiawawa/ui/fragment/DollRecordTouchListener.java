/*
 * Tracks touch down and up positions on the catch-record list and sets pulledDown for
 * DollRecordScrollListener when the finger moved downward.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class DollRecordTouchListener implements View.OnTouchListener {
    final CyvezaDollCatchRecordFragment fragment;

    DollRecordTouchListener(CyvezaDollCatchRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if(action != MotionEvent.ACTION_DOWN) {
            if(action == MotionEvent.ACTION_UP) {
                fragment.upY = event.getY();
            }
        }
        else {
            fragment.downY = event.getY();
        }

        fragment.pulledDown = fragment.upY - fragment.downY > 0;
        // Returning false leaves the event to the list, so its normal scrolling still happens.
        return false;
    }
}
