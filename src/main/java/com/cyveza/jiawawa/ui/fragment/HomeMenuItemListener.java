/*
 * Handles toolbar menu taps on the home fragment: the recharge item opens the payment web page
 * with the fragment's activity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.utils.NavigationUtils;

class HomeMenuItemListener implements Toolbar.OnMenuItemClickListener {
  final CyvezaHomeFragment homeFragment;

  HomeMenuItemListener(CyvezaHomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.action_recharge) {
      NavigationUtils.openPayWeb(homeFragment.getActivity());
    }
    // Returns true for every item, so each click counts as handled even when nothing is done.
    return true;
  }
}
