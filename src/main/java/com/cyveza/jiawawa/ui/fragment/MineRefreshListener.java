/*
 * On pull to refresh, asks UserManager to refresh the user and hides the spinner after a fixed
 * 1000 ms delay, not when the refresh ends.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.cyveza.jiawawa.modle.manager.UserManager;

class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CyvezaMineFragment mineFragment;

  MineRefreshListener(CyvezaMineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override public void onRefresh() {
    UserManager.getInstance().refreshUser();
    // new Handler() uses the looper of the calling thread, so the task runs on the thread that
    // received the refresh.
    new Handler().postDelayed(new MineRefreshDelayTask(this), 1000);
  }
}
