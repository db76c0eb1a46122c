/*
 * Click handler that opens CyvezaSendPlayerShowActvitiy through the circle fragment's
 * openActivity; the clicked view is not used and no extras are passed.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.ui.activity.CyvezaSendPlayerShowActvitiy;

class CircleSendClickListener implements View.OnClickListener {
    final CyvezaCircleFragment fragment;

    CircleSendClickListener(CyvezaCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openActivity(CyvezaSendPlayerShowActvitiy.class);
    }
}
