package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class HomeReloadClickListener implements View.OnClickListener {
  final CyvezaHomeFragment homeFragment;

  HomeReloadClickListener(CyvezaHomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  /**
   * Reloads the banner first, then the list (loadData does both).
   */
  @Override public void onClick(View v) {
    homeFragment.loadData();
  }
}
