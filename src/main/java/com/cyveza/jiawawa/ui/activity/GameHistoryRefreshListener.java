/*
 * Restarts the game history list on pull-to-refresh by clearing the adapter, re-enabling paging,
 * going back to page 1 and reloading.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class GameHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaGameHistoryActivity activity;

    GameHistoryRefreshListener(CyvezaGameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.clearItems();
        activity.hasMore = true;
        activity.page = 1;
        activity.loadData();
    }

}
