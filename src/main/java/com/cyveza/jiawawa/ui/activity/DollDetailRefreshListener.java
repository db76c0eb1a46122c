/*
 * Pull-to-refresh on the doll detail screen calls the activity's loadDetail to fetch the detail
 * again.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class DollDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaMyDollDetailActivity activity;

    DollDetailRefreshListener(CyvezaMyDollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDetail();
    }
}
