/*
 * Pull-to-refresh on the recharge history list: empties the adapter, starts paging over from page
 * 1, then loads that page.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RechargeHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaMyRechargeHistoryActivity activity;

    RechargeHistoryRefreshListener(CyvezaMyRechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.clear();
        // The scroll listener pages only while hasMore is true, so this re-enables paging.
        activity.hasMore = true;
        activity.page = 1;
        activity.loadHistory();
    }
}
