/*
 * Shares the invite through channel 0 with the tag "signin_suc" from the share dialog's activity,
 * then dismisses the dialog with state loss allowed.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

class ShareWechatFriendListener implements View.OnClickListener {
  final CyvezaShareSelectDialogFragment shareFragment;

  ShareWechatFriendListener(CyvezaShareSelectDialogFragment shareFragment) {
    this.shareFragment = shareFragment;
  }

  @Override public void onClick(View v) {
    NavigationUtils.shareInvite(shareFragment.getActivity(), 0, "signin_suc");
    shareFragment.dismissAllowingStateLoss();
  }
}
