/*
 * Flips a row's text between collapsed and expanded when its expand button is tapped, using the
 * state the adapter has recorded for the position captured at bind time.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final int position;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;

    ExpandToggleClickListener(PlayerShowAdapter adapter, int position, PlayerShowAdapter.PlayerShowViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A missing entry means the line-count check has not run yet for this position, so the tap
        // is ignored; STATE_NONE entries reach toggleExpandState, which leaves them unchanged.
        if (adapter.expandStates.get(position) != null){
            adapter.toggleExpandState(position, adapter.expandStates.get(position),viewHolder);
        }
    }
}
