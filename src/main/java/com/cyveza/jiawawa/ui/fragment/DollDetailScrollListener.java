package com.cyveza.jiawawa.ui.fragment;

import android.support.v7.widget.RecyclerView;

class DollDetailScrollListener extends RecyclerView.OnScrollListener {
    final CyvezaDollDetailImagesFragment fragment;

    DollDetailScrollListener(CyvezaDollDetailImagesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Releases only when pulledDown is set, the list is idle with item 0 fully visible,
        // and it cannot scroll further up.
        int firstVisibleItem = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
        if(fragment.pulledDown && firstVisibleItem == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if(!recyclerView.canScrollVertically(-1) && fragment.imageListener != null) {
                fragment.imageListener.release();
            }
        }
    }
}
