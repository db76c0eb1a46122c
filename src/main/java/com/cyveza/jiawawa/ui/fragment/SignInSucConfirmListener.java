/*
 * Calls the sign-in success dialog's shareAfterLoginCheck on click; the dialog stays open unless
 * that method closes it.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class SignInSucConfirmListener implements View.OnClickListener {
  final CyvezaSignInSucDialogFragment signInFragment;

  SignInSucConfirmListener(CyvezaSignInSucDialogFragment signInFragment) {
    this.signInFragment = signInFragment;
  }

  @Override public void onClick(View v) {
    signInFragment.shareAfterLoginCheck();
  }
}
