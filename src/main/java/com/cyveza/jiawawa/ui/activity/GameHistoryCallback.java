/*
 * Handles one page of game history for CyvezaGameHistoryActivity. It adds the page to the adapter
 * and updates the page and hasMore state that GameHistoryScrollListener reads. A failure only
 * stops the refresh spinner and, when offline, shows the network error view.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.Snackbar;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.GameHistoryInfoEntity;
import com.cyveza.jiawawa.ui.widget.SnackbarHelper;
import com.cyveza.jiawawa.utils.NetworkUtils;
import com.cyveza.jiawawa.R;

import java.util.ArrayList;

class GameHistoryCallback extends GenericObserver<GameHistoryInfoEntity> {

    final CyvezaGameHistoryActivity activity;

    GameHistoryCallback(CyvezaGameHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(GameHistoryInfoEntity data) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        // billList is replaced on each page, so it holds only the latest page. The adapter keeps
        // all the items gathered so far.
        activity.billList = new ArrayList<>();
        activity.billList.addAll(data.getGrabList());
        if (activity.billList.size() == 0) {
            // An empty first page shows the empty view. An empty later page just ends paging.
            if (activity.page == 1) {
                activity.showEmptyView();
            } else {
                activity.hasMore = false;
            }
        } else {
            // Treats 20 as a full page. With 12 items, hasMore becomes false, page stays the same
            // and the snackbar shows. With 20 items, hasMore is true and page goes from 1 to 2.
            if (activity.billList.size()<20) {
                activity.hasMore = false;
                SnackbarHelper snackbar = SnackbarHelper.make(activity.mBillListRecyclerView, R.string.text_no_account_change,
                        Snackbar.LENGTH_SHORT);
                snackbar.setBackgroundRes(R.color.colorPrimary);
                snackbar.setAlphaValue(0.8f);
                snackbar.setTextColor(R.color.alwaysWhite);
                snackbar.show();
            } else {
                activity.hasMore = true;
                activity.page++;
            }
            activity.hideLoading();
            activity.adapter.addItems(activity.billList);
        }
        // The spinner stops on every successful response, including an empty one.
        activity.mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void handleMessage(String msg) {
        activity.mRefreshLayout.setRefreshing(false);
        // When offline, the error view shows with no retry listener.
        if (!NetworkUtils.isNetworkAvailable())
            activity.setLoadingRetryListener(null);
    }

}
