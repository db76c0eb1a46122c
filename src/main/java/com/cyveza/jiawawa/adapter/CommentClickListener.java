/*
 * Forwards a tap on a row's comment icon to the adapter's item-action listener. It passes the
 * comment icon as the clicked view, along with the entity and position captured when the row was
 * bound.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;

class CommentClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;
    final PlayerShowEntity entity;
    final int position;

    CommentClickListener(PlayerShowAdapter adapter, PlayerShowAdapter.PlayerShowViewHolder viewHolder, PlayerShowEntity entity, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The comment icon is passed instead of v, so the receiver gets the same arguments as from
        // the comment-count listener.
        adapter.listener.onItemAction(viewHolder.commentIcon, entity, position);
    }
}
