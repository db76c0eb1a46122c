/*
 * Handles the result of sending the express request. On success it clears the address remark,
 * shows a toast, closes the confirm dialog and finishes the screen. On failure it shows the server
 * message and closes only the dialog.
 */
package com.cyveza.jiawawa.ui.activity;

import android.widget.Toast;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.EntityObserver;

class ExpressActionCallback extends EntityObserver {

    final CyvezaRequestExpressActivity activity;

    ExpressActionCallback(CyvezaRequestExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleSuccess() {
        // Skips all UI work if the screen closed before the response came back.
        if (activity.isDestroyed() || activity.isFinishing()) return;
        activity.clearAddressRemark();
        // Uses the application context so the toast outlives the activity that finishes just
        // below.
        Toast.makeText(activity.getApplicationContext(), R.string.text_send_doll_suc,
                Toast.LENGTH_SHORT).show();
        activity.mConfirmDialog.dismiss();
        activity.finish();
    }

    @Override
    protected void handleMessage(String msg) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        activity.showToast(msg);
        activity.mConfirmDialog.dismiss();
    }

}
