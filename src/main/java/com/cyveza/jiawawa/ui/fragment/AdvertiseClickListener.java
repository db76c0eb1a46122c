package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class AdvertiseClickListener implements View.OnClickListener {
    final CyvezaAddCoinDialogFragment fragment;

    AdvertiseClickListener(CyvezaAddCoinDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The entry shows only once CoinsLoadSubscriber has loaded the ad.
     */
    @Override
    public void onClick(View v) {
        fragment.rewardVideoAd.showAD(fragment.getActivity());
        fragment.dismiss();
    }
}
