/*
 * On a swipe refresh, empties the doll adapter, asks the presenter to reload the fragment's
 * current doll type, and resets the saved position and offset to -1.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DollListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CyvezaHomeDollListFragment fragment;

    DollListRefreshListener(CyvezaHomeDollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.dollAdapter.clearItems();
        fragment.getPresenter().loadDolls(fragment.dollType);
        fragment.savedPosition = -1;
        fragment.savedOffset = -1;
    }
}
