/*
 * Handles one loaded page of recharge records for the history activity and updates its shared
 * paging state (page, hasMore), list and refresh spinner, which the scroll and refresh listeners
 * also read.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.RechargeDataEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.utils.NetworkUtils;

/**
 * Appends one page of recharge records and tracks whether more pages remain.
 */
class RechargeHistoryCallback extends GenericObserver<RechargeDataEntity> {

    final CyvezaMyRechargeHistoryActivity activity;

    RechargeHistoryCallback(CyvezaMyRechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(RechargeDataEntity data) {
        // Results that arrive after the activity is gone are dropped without touching its views.
        if (activity.isActivityGone()) return;
        // An empty page 1 shows the empty view. An empty later page only stops paging.
        if (data.getPayList() == null || data.getPayList().size() == 0) {
            if (activity.page == 1) {
                activity.showEmptyView();
            } else {
                activity.hasMore = false;
            }
        } else {
            // Example: page 2 of pageCount 3 leaves hasMore true and advances page to 3, while
            // page 3 of 3 sets hasMore false and page stays at 3.
            activity.hasMore = activity.page < data.getPages().getPageCount();
            if (activity.hasMore) activity.page++;
            activity.hideLoading();
            activity.adapter.addRecharges(data.getPayList());
        }
        activity.mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void handleMessage(String msg) {
        if (activity.isActivityGone()) return;
        activity.mRefreshLayout.setRefreshing(false);
        if (!NetworkUtils.isNetworkAvailable()) {
            activity.setLoadingRetryListener(null);
        }
    }
}
