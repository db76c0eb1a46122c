/*
 * Click handler that opens the payment web page from the dialog's host activity and then closes
 * the dialog.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

class RechargeClickListener implements View.OnClickListener {
    final CyvezaAddCoinDialogFragment fragment;

    RechargeClickListener(CyvezaAddCoinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationUtils.openPayWeb(fragment.getActivity());
        fragment.dismiss();
    }
}
