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
        // Action 0 is DOWN and 1 is UP. lastX takes the DOWN y and lastY takes the UP y.
        if(action != 0) {
            if(action == 1) {
                fragment.lastY = event.getY();
            }
        }
        else {
            fragment.lastX = event.getY();
        }

        // True when the finger ended lower than it started: down 100 and up 160 gives 60. It is
        // recomputed on every event from the stored pair.
        fragment.isLoading = fragment.lastY - fragment.lastX > 0 ? true : false;
        return false;
    }
}
