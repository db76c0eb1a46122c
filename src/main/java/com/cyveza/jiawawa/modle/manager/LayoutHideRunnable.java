/*
 * Runnable meant to be posted for later: when it runs, it plays an exit animation on a
 * LinearLayout and then sets the layout GONE. By that time the activity may already be closing, so
 * it checks the activity first.
 */
package com.cyveza.jiawawa.modle.manager;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.ui.activity.BaseActivity;

/**
 * 页面仍在时, 以动画隐藏布局
 */
class LayoutHideRunnable implements Runnable {
    /**
     * True selects the sec_act_exit_alp animation; false selects vip_notif_hide.
     */
    final boolean altAnimation;
    final LinearLayout layout;
    final BaseActivity activity;
    final NotificationHelper helper;

    LayoutHideRunnable(NotificationHelper helper, BaseActivity activity, LinearLayout layout, boolean altAnimation) {
        this.helper = helper;
        this.activity = activity;
        this.layout = layout;
        this.altAnimation = altAnimation;
    }

    @Override
    public void run() {
        // Does nothing if the activity is destroyed or finishing, so a delayed run never touches a
        // dead window.
        if(!activity.isDestroyed() && !activity.isFinishing()){
            layout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), altAnimation ? R.anim.sec_act_exit_alp : R.anim.vip_notif_hide));
            layout.setVisibility(View.GONE);
        }
    }
}
