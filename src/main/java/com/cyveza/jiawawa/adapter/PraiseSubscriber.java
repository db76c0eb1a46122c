/*
 * Applies a successful praise to the row and to the model: it fills the like icon, adds one to the
 * count in both the text and the entity, and sets like. Failure messages are shown as a short
 * toast on the adapter's activity.
 */
package com.cyveza.jiawawa.adapter;

import android.widget.Toast;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.EntityObserver;

class PraiseSubscriber extends EntityObserver {
    final PlayerShowAdapter adapter;
    final int position;
    final PlayerShowAdapter.PlayerShowViewHolder viewHolder;

    PraiseSubscriber(PlayerShowAdapter adapter, int position, PlayerShowAdapter.PlayerShowViewHolder viewHolder) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    protected void handleSuccess() {
        // The old count is read first and used for both updates, so 7 becomes 8 on screen and in
        // setPraiseNum.
        int praiseCount = adapter.entities.get(position).getPraiseNum();
        viewHolder.likeIcon.setImageResource(R.drawable.like2_icon);
        viewHolder.praiseCount.setText("" + (praiseCount + 1));
        adapter.entities.get(position).setPraiseNum((praiseCount + 1));
        // Setting like stops the like and praise listeners from sending another request for this
        // entity.
        adapter.entities.get(position).setLike(true);
    }

    @Override
    protected void handleMessage(String msg) {
        Toast.makeText(adapter.activity, msg, Toast.LENGTH_SHORT).show();
    }
}
