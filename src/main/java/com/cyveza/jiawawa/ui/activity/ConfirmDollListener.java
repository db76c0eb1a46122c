/*
 * Passes the post-doll dialog's confirm action on to CyvezaRequestExpressActivity.submitExpress.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.ui.fragment.PostDollConfirmDialogFragment;

class ConfirmDollListener implements PostDollConfirmDialogFragment.ConfirmCallback {

    final CyvezaRequestExpressActivity activity;

    ConfirmDollListener(CyvezaRequestExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.submitExpress();
    }

}
