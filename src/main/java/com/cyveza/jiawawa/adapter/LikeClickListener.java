/*
 * Starts a praise request when a row's like icon is tapped, but only while the entity captured at
 * bind time is not marked as liked.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;

class LikeClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final PlayerShowEntity entity;
    final RecyclerView.ViewHolder holder;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;

    LikeClickListener(PlayerShowAdapter adapter, PlayerShowEntity entity, RecyclerView.ViewHolder holder, PlayerShowAdapter.PlayerShowViewHolder viewHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // After a successful request, PraiseSubscriber marks the entity at that position as liked,
        // which stops further requests from this row; the position is read at tap time.
        if (!entity.isLike())
            adapter.requestPraise(holder.getAdapterPosition(), viewHolder);
    }
}
