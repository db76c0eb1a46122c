/*
 * Turns fetched activity info into a popup dialog on the home fragment's activity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v4.app.DialogFragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;

class HomeActivityInfoCallback extends GenericObserver<ActivityInfoEntity> {
  final CyvezaHomeFragment homeFragment;

  HomeActivityInfoCallback(CyvezaHomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override protected void handleData(ActivityInfoEntity entity) {
    CyvezaHomeActivityDialogFragment dialog = CyvezaHomeActivityDialogFragment.newInstance(entity);
    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    // The dialog is added only while the host activity is alive and the dialog is not already
    // added; commitAllowingStateLoss lets the add go through even after state has been saved.
    if (!homeFragment.activity.isDestroyed()
        && !homeFragment.activity.isFinishing()
        && !dialog.isAdded()) {
      homeFragment.getActivityFragmentManager().beginTransaction().add(dialog, "pop").commitAllowingStateLoss();
    }
  }

  @Override protected void handleMessage(String message) {}
}
