/*
 * Both refresh and load-more are gated by the loading flag, and only the caller sets it. The
 * caller must set it true when a load starts and false when it ends, or later triggers are dropped
 * or repeated.
 */
package com.cyveza.jiawawa.ui.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Pull to refresh and load more at the end of a list: both call the listener unless a load is
 * running.
 */
public class LoadDataScrollController extends RecyclerView.OnScrollListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface LoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadListener listener;
    private boolean loading;

    public LoadDataScrollController(LoadListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onRefresh() {
        if (!loading) listener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Fires when scrolling settles with the last item visible. With an empty list,
        // getItemCount() - 1 is -1, which equals the no-position result, so onLoadMore also fires.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            listener.onLoadMore();
        }
    }
}
