package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.utils.NavigationUtils;

class ShareClickListener implements View.OnClickListener {
    final CyvezaAddCoinDialogFragment fragment;

    ShareClickListener(CyvezaAddCoinDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shares the invite to the WeChat timeline, as the play room's share does.
     */
    @Override
    public void onClick(View v) {
        NavigationUtils.shareInvite(fragment.getActivity(), 1, NavigationUtils.appendTimestamp("invite"));
        fragment.dismiss();
    }
}
