package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class HistoryRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaGameHistoryActivity activity;

    HistoryRefreshListener2(CyvezaGameHistoryActivity activity) {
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
