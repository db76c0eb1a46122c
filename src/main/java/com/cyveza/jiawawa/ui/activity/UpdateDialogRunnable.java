/*
 * When run, adds a new update dialog fragment, tagged update, to the main activity unless the
 * activity is destroyed or finishing. commitAllowingStateLoss lets the add go ahead even after the
 * activity's state was saved.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.app.Fragment;

import com.cyveza.jiawawa.ui.fragment.CyvezaUpdateDialogFragment;

class UpdateDialogRunnable implements Runnable{

    final CyvezaMainActivity activity;

    UpdateDialogRunnable(CyvezaMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        Fragment fragment = new CyvezaUpdateDialogFragment();
        if (!fragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "update").commitAllowingStateLoss();
        }
    }
}
