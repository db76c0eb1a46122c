/*
 * Runs once before a row's text is drawn, reads its wrapped line count and records whether the
 * text needs a collapse control. More than 3 lines stores STATE_COLLAPSED and cuts the text to 3
 * lines; 3 or fewer stores STATE_NONE and hides the button.
 */
package com.cyveza.jiawawa.adapter;

import android.view.ViewTreeObserver;

class LineCountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PlayerShowAdapter adapter;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;
    final int position;

    LineCountPreDrawListener(PlayerShowAdapter adapter, PlayerShowAdapter.PlayerShowViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot measurement for each bind that registered
        // it.
        viewHolder.content.getViewTreeObserver().removeOnPreDrawListener(this);
        if (viewHolder.content.getLineCount() > 3) {// collapse it
            // The view and the adapter's map are both updated, so later binds of this position
            // reuse the stored state without measuring again.
            adapter.applyExpandState(adapter.STATE_COLLAPSED, viewHolder);
            adapter.expandStates.put(position, adapter.STATE_COLLAPSED);
        } else {// hide
            adapter.applyExpandState(adapter.STATE_NONE, viewHolder);
            adapter.expandStates.put(position, adapter.STATE_NONE);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
