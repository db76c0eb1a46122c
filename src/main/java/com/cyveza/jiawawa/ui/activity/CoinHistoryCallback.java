/*
 * Handles one coin-history page response for the coin history activity. It updates the activity's
 * shared paging state, pageNo and hasMore, and appends the records to its adapter. A full page
 * advances pageNo so the next load fetches the following page. A short page ends paging and shows
 * a no-more snackbar. Both handlers do nothing once the activity is destroyed or finishing, and
 * otherwise every path clears the refresh spinner.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.Snackbar;

import com.cyveza.jiawawa.modle.entity.CoinRecordEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.ui.widget.SnackbarHelper;
import com.cyveza.jiawawa.utils.NetworkUtils;
import com.cyveza.jiawawa.R;

class CoinHistoryCallback extends GenericObserver<CoinRecordEntity> {

    final CyvezaMyCoinHistoryActivity activity;

    CoinHistoryCallback(CyvezaMyCoinHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(CoinRecordEntity data) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // An empty page 1 shows the empty view. An empty later page only stops paging.
            if (data == null || data.getConinList() == null || data.getConinList().size() == 0) {
                if (activity.pageNo == 1) {
                    activity.showEmptyView();
                } else {
                    activity.hasMore = false;
                }
            } else {
                // Fewer than 20 records marks the last page. A page of 20 keeps hasMore true and
                // moves pageNo from, say, 2 to 3. A page of 15 sets hasMore false and leaves
                // pageNo at 2.
                if (data.getConinList().size() < 20) {
                    activity.hasMore = false;
                    SnackbarHelper snackbar = SnackbarHelper.make(activity.mCoinHistoryRecyclerView,
                        R.string.no_more, Snackbar.LENGTH_SHORT);
                    snackbar.setBackgroundRes(R.color.colorPrimary);
                    snackbar.setAlphaValue(0.8f);
                    snackbar.setTextColor(R.color.textColor1);
                    snackbar.show();
                } else {
                    activity.hasMore = true;
                    activity.pageNo++;
                }
                activity.hideLoading();
                activity.adapter.addRecords(data.getConinList());
            }
            activity.mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void handleMessage(String msg) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.mRefreshLayout.setRefreshing(false);
            if(!NetworkUtils.isNetworkAvailable()){
                activity.setLoadingRetryListener(null);
            }
        }
    }
}
