/*
 * Pull-to-refresh restarts the coin history from scratch. The list is cleared and paging is reset
 * to page 1 with hasMore true before loading, so the response is handled as a first page.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CoinHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaMyCoinHistoryActivity activity;

    CoinHistoryRefreshListener(CyvezaMyCoinHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.clear();
        activity.hasMore = true;
        activity.pageNo = 1;
        activity.loadCoinHistory();
    }
}
