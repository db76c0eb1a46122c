/*
 * Lists the rooms of one doll, numbered from one, each with image, name and a status that decides
 * the row's look and tap action. Idle and queuing rooms get a RoomClickListener holding this
 * adapter and the room; in-use rooms get a ToastClickListener instead. joinRoom shows the host
 * activity's loading indicator and asks for the room machine, and RoomEnterCallback receives the
 * result. The host activity must be a BaseActivity, because the loading helpers cast to it.
 */
package com.cyveza.jiawawa.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Activity activity;
	private List<RoomListInfoEntity.RoomListBean> rooms;
	private DollItemEntity dollItem;

	public RoomListAdapter(Activity activity, DollItemEntity item) {
		dollItem = item;
		rooms = new ArrayList<>();
		this.activity = activity;
	}

	public void hideLoading() {
		((BaseActivity) activity).hideLoading();
	}

	public void showLoading() {
		((BaseActivity) activity).showLoading();
	}

	@Override
	public int getItemCount() {
		if (rooms == null) {
			return 0;
		} else {
			return rooms.size();
		}
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Resources resources = MainApplication.getInstance().getResources();
		RoomListInfoEntity.RoomListBean roomEntity = rooms.get(position);
		RoomViewHolder roomHolder = (RoomViewHolder) holder;
		// The tag holds the row's position at bind time.
		roomHolder.container.setTag(position);
		// A new listener per bind carries the room bound now, so a tap on a recycled row targets
		// the current room.
		RoomClickListener listener = new RoomClickListener(this, roomEntity);
		NavigationUtils.loadRoundedImage(roomHolder.container.getContext(), roomEntity.getPic(),
				roomHolder.imageView, 20);
		// Shows a one-based index: position 0 is displayed as formatTwoDigits(1).
		roomHolder.indexText.setText(AppUtils.formatTwoDigits(position + 1));
		roomHolder.nameText.setText(roomEntity.getName());
		// A recycled row may still carry a queuing room's background.
		roomHolder.container.setBackgroundColor(resources.getColor(R.color.alwaysWhite));
		// Status 0 is idle, 1 is queuing and any other value shows as in use; idle and queuing
		// rows both stay clickable through the same listener.
		if (roomEntity.getRoomStat().getStatus() == 0) {
			roomHolder.statusText.setText(resources.getString(R.string.room_status_idle));
			roomHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomIdle));
			roomHolder.container.setOnClickListener(listener);
		} else if (roomEntity.getRoomStat().getStatus() == 1) {
			roomHolder.statusText.setText(resources.getString(R.string.room_status_queuing));
			roomHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomQueuing));
			roomHolder.container.setOnClickListener(listener);
			// Only queuing rooms get this background; the others keep the row's own.
			roomHolder.container.setBackgroundColor(resources.getColor(R.color.colorBackgroudNegative));
			// For a queuing room, an index other than -1 means the user holds a place, so the text
			// changes while the queuing color stays.
			if (roomEntity.getRoomStat().getMyQueuingIndex() != -1) {
				roomHolder.statusText.setText(resources.getString(R.string.room_status_you_queuing));
			}
		} else {
			roomHolder.statusText.setText(resources.getString(R.string.room_status_inuse));
			roomHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomInuse));
			roomHolder.itemView.setOnClickListener(new ToastClickListener(this));
		}
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RoomViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_game_rooms, parent, false));
	}

	/**
	 * Appends to the current rooms; call clearRooms first to replace them.
	 */
	public void addRooms(List<RoomListInfoEntity.RoomListBean> rooms) {
		this.rooms.addAll(rooms);
		notifyDataSetChanged();
	}

	public void clearRooms() {
		if (rooms != null) {
			rooms.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Shows the loading indicator before the request. The from value is passed on to the callback,
	 * which handles the result.
	 */
	final void joinRoom(String roomId, int from) {
		showLoading();
		ApiService service = ApiClient.getInstance().create(ApiService.class);
		service.getRoomMachine(UserManager.getInstance().getAppToken(), roomId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new RoomEnterCallback(this, from));
	}

	static class RoomViewHolder extends RecyclerView.ViewHolder {
		TextView indexText;
		TextView nameText;
		TextView statusText;
		LinearLayout container;
		ImageView imageView;

		public RoomViewHolder(View itemView) {
			super(itemView);
			nameText = (TextView) itemView.findViewById(R.id.name);
			imageView = (ImageView) itemView.findViewById(R.id.room_thumb);
			indexText = (TextView) itemView.findViewById(R.id.index);
			statusText = (TextView) itemView.findViewById(R.id.status);
			container = (LinearLayout) itemView.findViewById(R.id.item);
		}
	}
}
