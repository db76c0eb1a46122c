/*
 * Joins one listed room on click by calling the adapter's joinRoom with that room's id and the
 * value 1. The room is captured when the listener is created.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;

class RoomClickListener implements View.OnClickListener {
    final RoomListAdapter adapter;
    final RoomListInfoEntity.RoomListBean room;

    RoomClickListener(RoomListAdapter adapter, RoomListInfoEntity.RoomListBean room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onClick(View v) {
        adapter.joinRoom(room.getId(), 1);
    }
}
