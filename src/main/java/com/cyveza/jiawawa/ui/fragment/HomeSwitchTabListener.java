/*
 * Switches the host CyvezaMainActivity to tab index 3 when its view is clicked; the home fragment
 * is held only to reach that activity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;

class HomeSwitchTabListener implements View.OnClickListener{
  final CyvezaHomeFragment homeFragment;

  HomeSwitchTabListener(CyvezaHomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  /**
   * Throws ClassCastException if the host is not CyvezaMainActivity.
   */
  @Override public void onClick(View v) {
    ((CyvezaMainActivity) homeFragment.getActivity()).selectTab(3);
  }
}
