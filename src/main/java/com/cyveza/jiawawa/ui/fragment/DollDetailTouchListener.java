package com.cyveza.jiawawa.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class DollDetailTouchListener implements View.OnTouchListener {
    final CyvezaDollDetailImagesFragment fragment;

    DollDetailTouchListener(CyvezaDollDetailImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Action 0 is DOWN and 1 is UP. touchDownX takes the DOWN y and touchDownY takes the UP y.
        if(action != 0) {
            if(action == 1) {
               fragment.touchDownY = event.getY();
            }
        }
        else {
            fragment.touchDownX = event.getY();
        }

        // True when the finger ended lower than it started: down 100 and up 160 gives 60. It is
        // recomputed on every event from the stored pair.
        fragment.loaded = fragment.touchDownY - fragment.touchDownX > 0 ? true : false;
        return false;
    }
}
