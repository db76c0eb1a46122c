/*
 * Handles a tap on an image-picker cell: an empty path marks the add cell and calls onAddClick,
 * and any other path reports the cell's position through onItemClick.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ImagePickerAdapter adapter;
    final String path;
    final RecyclerView.ViewHolder holder;

    ImageClickListener(ImagePickerAdapter adapter, String path, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (path.isEmpty()) {
            adapter.listener.onAddClick();
        } else {
            // The position is read at click time from the holder, not fixed at bind time, so it
            // reflects moves since the row was bound.
            adapter.listener.onItemClick(holder.getAdapterPosition());
        }

    }
}
