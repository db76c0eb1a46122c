/*
 * Takes the room info fetched for roomId and opens that room's play screen, or reuses the current
 * one.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;

class QueueRoomCallback extends GenericObserver<RoomInfoEntity> {
  final CyvezaQueueDialogFragment queueFragment;
  final String roomId;

  QueueRoomCallback(CyvezaQueueDialogFragment queueFragment, String roomId) {
    this.queueFragment = queueFragment;
    this.roomId = roomId;
  }

  @Override protected void handleData(RoomInfoEntity entity) {
    // If the dialog's listener is a CyvezaPlayActivity already on this room, play starts in place
    // and the method returns. If it is on another room, that room is cancelled and a new play
    // activity is started below. Example: listener room 12 with roomId "12" plays in place, while
    // roomId "15" cancels and launches.
    if (queueFragment.listener != null && queueFragment.listener instanceof CyvezaPlayActivity) {
      if (queueFragment.listener.getRoomId() == Integer.valueOf(roomId)) {
        queueFragment.listener.play();
        return;
      } else {
        queueFragment.listener.onCancel();
      }
    }
    // The activity is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK;
    // the extras carry from = 2 and the room info as a Parcelable under "room_info".
    Intent intent = new Intent(MainApplication.getInstance(), CyvezaPlayActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Bundle bundle = new Bundle();
    bundle.putInt("from", 2);
    bundle.putParcelable("room_info", entity);
    intent.putExtras(bundle);
    MainApplication.getInstance().startActivity(intent);
  }

  @Override protected void handleMessage(String message) {

  }
}
