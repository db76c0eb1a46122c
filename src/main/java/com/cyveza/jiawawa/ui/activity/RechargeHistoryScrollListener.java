package com.cyveza.jiawawa.ui.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of recharge records when the list settles with its last item fully visible.
 */
class RechargeHistoryScrollListener extends RecyclerView.OnScrollListener {

    final CyvezaMyRechargeHistoryActivity activity;

    RechargeHistoryScrollListener(CyvezaMyRechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.hasMore && !activity.mRefreshLayout.isRefreshing()
                && activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.adapter.getItemCount()) {
            // The spinner runs until the page arrives, so resting at the end again asks for no copy.
            activity.mRefreshLayout.setRefreshing(true);
            activity.loadHistory();
        }
    }
}
