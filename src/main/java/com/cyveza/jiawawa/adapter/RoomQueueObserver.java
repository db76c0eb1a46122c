/*
 * Handles the room index answer for a doll with one room. When a usable first room comes back, its
 * id goes to DollItemAdapter.enterRoom. Otherwise roomService is resumed and the no-more-room
 * toast is shown. The message path only resumes roomService.
 */
package com.cyveza.jiawawa.adapter;

import android.widget.Toast;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;

class RoomQueueObserver extends GenericObserver<RoomListInfoEntity> {
	final DollItemAdapter adapter;

	RoomQueueObserver(DollItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override protected void handleData(RoomListInfoEntity listInfoEntity) {
		if (listInfoEntity == null || listInfoEntity.getRoomList().size() == 0) {
			adapter.roomService.onActive();
			Toast.makeText(adapter.context, R.string.no_more_room_tips, Toast.LENGTH_SHORT).show();
			return;
		}
		RoomListInfoEntity.RoomListBean roomBean = listInfoEntity.getRoomList().get(0);
		// A first room with status -1 is handled the same way as an empty list: resume and toast
		// instead of entering.
		if (roomBean.getRoomStat().getStatus() == -1) {
			adapter.roomService.onActive();
			Toast.makeText(adapter.context, R.string.no_more_room_tips, Toast.LENGTH_SHORT).show();
		} else {
			adapter.enterRoom(roomBean.getId());
		}
	}

	@Override protected void handleMessage(String msg) {
		adapter.roomService.onActive();
	}
}
