/*
 * Handles taps on a row's comment count by calling the adapter's item-action listener with the
 * comment icon, the entity and the bound position.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;

class CommentCountClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;
    final PlayerShowEntity entity;
    final int position;

    CommentCountClickListener(PlayerShowAdapter adapter, PlayerShowAdapter.PlayerShowViewHolder viewHolder, PlayerShowEntity entity, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passing commentIcon instead of the tapped count view makes this tap look identical to a
        // comment-icon tap for the receiver.
        adapter.listener.onItemAction(viewHolder.commentIcon, entity, position);
    }
}
