package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;

import com.cyveza.jiawawa.ui.widget.SnackbarHelper;
import com.cyveza.jiawawa.R;

/**
 * Loads the next page when the list settles with its last item fully visible.
 */
class CoinHistoryScrollListener extends RecyclerView.OnScrollListener {

    final CyvezaMyCoinHistoryActivity activity;

    CoinHistoryScrollListener(CyvezaMyCoinHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only on IDLE, so one fling requests at most one page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.adapter.getItemCount()) {
            // A refresh in progress is already reloading page 1, and a page in progress shows the
            // spinner too, so it is not asked for twice.
            if (activity.mRefreshLayout.isRefreshing()) {
                return;
            }
            // When no more pages remain, a no-more snackbar is shown instead.
            if (activity.hasMore) {
                activity.mRefreshLayout.setRefreshing(true);
                activity.loadCoinHistory();
            } else {
                SnackbarHelper snackbar = SnackbarHelper.make(activity.mCoinHistoryRecyclerView,
                    R.string.no_more, Snackbar.LENGTH_SHORT);
                snackbar.setBackgroundRes(R.color.colorPrimary);
                snackbar.setAlphaValue(0.8f);
                snackbar.setTextColor(R.color.textColor1);
                snackbar.show();
            }
        }
    }
}
