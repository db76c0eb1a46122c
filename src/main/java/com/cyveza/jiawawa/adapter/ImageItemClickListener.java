/*
 * Reports a grid image tap to the owning adapter's listener with the holder's current adapter
 * position and a freshly built list of every image's normal URL.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ImageItemClickListener(ImageGridAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageClick(holder.getAdapterPosition(), adapter.getNormalImages());
    }
}
