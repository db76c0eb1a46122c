/*
 * Loads the next game history page once scrolling stops with the last item fully in view, unless a
 * refresh is already running. When hasMore is false, it shows the same snackbar instead of
 * loading.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;

import com.cyveza.jiawawa.ui.widget.SnackbarHelper;
import com.cyveza.jiawawa.R;

class GameHistoryScrollListener extends RecyclerView.OnScrollListener {

    final CyvezaGameHistoryActivity activity;

    GameHistoryScrollListener(CyvezaGameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // For example, with 20 adapter items, the last fully visible position 19 plus 1 equals 20,
        // so this fires.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.adapter.getItemCount()) {
            // Stops a page load from overlapping a refresh that is still running.
            if (activity.mRefreshLayout.isRefreshing()) return;
            if (activity.hasMore) {
                activity.loadData();
            } else {
                SnackbarHelper snackbar = SnackbarHelper.make(activity.mBillListRecyclerView, R.string.text_no_account_change,
                        Snackbar.LENGTH_SHORT);
                snackbar.setBackgroundRes(R.color.colorPrimary);
                snackbar.setAlphaValue(0.8f);
                snackbar.setTextColor(R.color.alwaysWhite);
                snackbar.show();
            }
        }
    }

}
