/*
 * Reveals the comments past the first three when the more button is tapped: it hides the button,
 * then appends the rest of the entity's list to the row's comment adapter.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;
import com.cyveza.jiawawa.utils.LogUtils;

class ShowMoreCommentsClickListener implements View.OnClickListener {
    final PlayerShowAdapter adapter;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;
    final PlayerShowEntity entity;
    final CommentAdapter commentsAdapter;

    ShowMoreCommentsClickListener(PlayerShowAdapter adapter, PlayerShowAdapter.PlayerShowViewHolder viewHolder, PlayerShowEntity entity, CommentAdapter commentsAdapter) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.entity = entity;
        this.commentsAdapter = commentsAdapter;
    }

    @Override
    public void onClick(View v) {
        // Hiding the button first stops a second tap from appending the same comments again.
        viewHolder.moreCommentsButton.setVisibility(View.GONE);
        LogUtils.logDefault("info.getCommentList().size()=="+entity.getCommentList().size());
        // subList(3, size) is the part bindComments left out; with 7 comments it appends indices 3
        // to 6. The button only shows when size > 3, so this range is never empty.
        commentsAdapter.addComments(entity.getCommentList().subList(3, entity.getCommentList().size()));
    }
}
