package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

/**
 * Shares the invite through channel 1 with the tag "signin_suc" from the share dialog's activity,
 * then dismisses the dialog with state loss allowed.
 */
class ShareWechatTimelineListener implements View.OnClickListener {
  final CyvezaShareSelectDialogFragment shareFragment;

  ShareWechatTimelineListener(CyvezaShareSelectDialogFragment shareFragment) {
    this.shareFragment = shareFragment;
  }

  @Override public void onClick(View v) {
    NavigationUtils.shareInvite(shareFragment.getActivity(), 1, "signin_suc");
    shareFragment.dismissAllowingStateLoss();
  }
}
