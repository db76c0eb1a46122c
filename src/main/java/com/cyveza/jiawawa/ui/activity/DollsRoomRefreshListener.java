/*
 * Handles swipe-to-refresh on the dolls room screen. It shows the spinner, empties the adapter and
 * asks the presenter to reload rooms for the current doll id.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class DollsRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CyvezaDollsRoomActivity activity;

    DollsRoomRefreshListener(CyvezaDollsRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mRefreshLayout.setRefreshing (true);
        // Clearing first means the reloaded rooms replace the old ones instead of being added
        // after them.
        activity.adapter.clearRooms();
        activity.getPresenter().loadRooms(activity.dollItem.id);
    }
}
