/*
 * Closes the sign-in success dialog with plain dismiss, which, unlike dismissAllowingStateLoss,
 * throws if state is already saved.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class SignInSucDismissListener implements View.OnClickListener {
  final CyvezaSignInSucDialogFragment signInFragment;

  SignInSucDismissListener(CyvezaSignInSucDialogFragment signInFragment) {
    this.signInFragment = signInFragment;
  }

  @Override public void onClick(View v) {
    signInFragment.dismiss();
  }
}
