/*
 * Starts a praise request when a row's praise count is tapped, only while the entity captured at
 * bind time is not liked, in the same way as the like-icon listener.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;

class PraiseClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final PlayerShowEntity entity;
    final RecyclerView.ViewHolder holder;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;

    PraiseClickListener(PlayerShowAdapter adapter, PlayerShowEntity entity, RecyclerView.ViewHolder holder, PlayerShowAdapter.PlayerShowViewHolder viewHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time; a successful praise sets the like flag on the entity
        // at that position, which then stops further requests here.
        if (!entity.isLike())
            adapter.requestPraise(holder.getAdapterPosition(), viewHolder);
    }
}
