/*
 * Receives the room machine lookup started by DollItemAdapter.enterRoom and opens the play screen
 * with the returned room info. Both outcomes first call roomService.onActive, undoing the
 * onInactive made when the join began.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;

class RoomEnterObserver extends GenericObserver<RoomInfoEntity> {
	final DollItemAdapter adapter;

	RoomEnterObserver(DollItemAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The play screen gets "from" set to 1 and the room info under "room_info". The new-task flag
	 * is needed because the adapter's context is typed only as Context.
	 */
	@Override protected void handleData(RoomInfoEntity infoEntity) {
		adapter.roomService.onActive();
		Intent intent = new Intent(adapter.context, CyvezaPlayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 1);
		bundle.putParcelable("room_info", infoEntity);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

	@Override protected void handleMessage(String msg) {
		adapter.roomService.onActive();
	}
}
