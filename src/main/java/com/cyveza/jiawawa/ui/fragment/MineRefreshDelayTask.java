/*
 * Stops the mine fragment's refresh spinner when run, but only while its activity is neither
 * destroyed nor finishing; MineRefreshListener posts it after a refresh.
 */
package com.cyveza.jiawawa.ui.fragment;

class MineRefreshDelayTask implements Runnable{
  final MineRefreshListener refreshListener;

  MineRefreshDelayTask(MineRefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  @Override public void run() {
    if (!refreshListener.mineFragment.activity.isDestroyed()
        && !refreshListener.mineFragment.activity.isFinishing()) {
      refreshListener.mineFragment.mRefreshLayout.setRefreshing(false);
    }
  }
}
