/*
 * Shows dolls in a RecyclerView and sends a tap either to a room list screen or to joining the
 * doll's only room. Each row stores its position in the item layout's tag, and the adapter is the
 * click listener, so onClick maps the tag back into items. Joining runs two chained requests.
 * queueForRoom pauses roomService and asks for the room index. RoomQueueObserver checks that
 * answer and calls enterRoom, and RoomEnterObserver then resumes roomService and opens the play
 * screen. Both requests run on the io scheduler and deliver on the main thread.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.callback.Lifecycle;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaDollsRoomActivity;
import com.cyveza.jiawawa.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class DollItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements View.OnClickListener {
	private List<DollItemEntity> items;
	Context context;


	/**
	 * Gets onInactive before a single-room join starts; the two observers call onActive when the
	 * join ends with no room, a message or room data.
	 */
	Lifecycle roomService;

	public DollItemAdapter(Context context, Lifecycle roomService) {
		items = new ArrayList<>();
		this.context = context;
		this.roomService = roomService;
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Resources resources = MainApplication.getInstance().getResources();
		DollItemEntity entity = items.get(position);

		DollItemViewHolder itemHolder = (DollItemViewHolder) holder;
		itemHolder.itemLayout.setTag(position);
		itemHolder.itemLayout.setOnClickListener(this);
		itemHolder.nameText.setText(entity.name);
		itemHolder.coinText.setText(
				String.format(resources.getString(R.string.doll_coin_price), entity.coin));
		itemHolder.roomCountText.setText(String.format(
				resources.getString(R.string.total_rooms_string), entity.totalRoomNumber));
		// A doll counts as queuing when every room is in use. For example, 3 total and 3 in use
		// shows queuing on the negative background, while 3 total and 2 in use shows idle on
		// white.
		if (entity.totalRoomNumber == entity.inuseRoomNumber) {
			itemHolder.statusText.setText(resources.getString(R.string.room_status_queuing));
			itemHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomQueuing));
			itemHolder.itemLayout.setBackgroundColor(resources.getColor(R.color.colorBackgroudNegative));
		} else {
			itemHolder.statusText.setText(resources.getString(R.string.room_status_idle));
			itemHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomIdle));
			itemHolder.itemLayout.setBackgroundColor(resources.getColor(R.color.white));
		}

		// Replaces the status text and color, but not the background, when the queue status is 1
		// and the user holds a place in it (an index other than -1).
		if (entity.getRoomQueue().getStatus() == 1 && entity.getRoomQueue().getMyQueuingIndex() != -1) {
			itemHolder.statusText.setText(resources.getString(R.string.room_status_you_queuing));
			itemHolder.statusText.setTextColor(resources.getColor(R.color.colorRoomInuse));
		}

		NavigationUtils.loadRoundedImage(
				itemHolder.itemLayout.getContext(), entity.image, itemHolder.image, 20);
	}

	@Override
	public void onClick(View v) {
		DollItemEntity entity = items.get((int) v.getTag());
		// a doll with a single room goes straight to that room, otherwise the room list opens
		if (entity.totalRoomNumber == 1) {
			// The doll's own id is sent as the room id of the index request.
			queueForRoom(entity.getId());
		} else {
			openRoomList(entity);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new DollItemViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_doll_info, parent, false));
	}

	/**
	 * Called by RoomQueueObserver with the id of the first room it received; the machine lookup
	 * result goes to RoomEnterObserver.
	 */
	final void enterRoom(String roomId) {
		ApiService service = ApiClient.getInstance().create(ApiService.class);
		service.getRoomMachine(UserManager.getInstance().getAppToken(), roomId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new RoomEnterObserver(this));
	}

	/**
	 * items must be non-null, since addAll reads it; its elements are copied, so later changes to
	 * the caller's list do not reach the adapter.
	 */
	public void setItems(List<DollItemEntity> items) {
		clearItems();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void clearItems() {
		// The null branch only recreates the list, with no notify, because there were no rows to
		// remove.
		if (items == null) {
			items = new ArrayList<>();
		}else {
			items.clear();
			notifyDataSetChanged();
		}
	}

	private void openRoomList(DollItemEntity entity) {
		Intent intent = new Intent(context, CyvezaDollsRoomActivity.class);
		// Starting an activity from a context that is not an Activity requires a new task, and
		// context is typed only as Context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// The whole doll entity goes to the room list screen under the key "data".
		bundle.putParcelable("data", entity);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void queueForRoom(String roomId) {
		// Pauses roomService before the request so it can be resumed by whichever observer
		// finishes the join.
		roomService.onInactive();
		ApiService service = ApiClient.getInstance().create(ApiService.class);
		service.getRoomIndex(UserManager.getInstance().getAppToken(), roomId)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new RoomQueueObserver(this));
	}

	static class DollItemViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView nameText;
		TextView statusText;
		TextView coinText;
		TextView roomCountText;
		LinearLayout itemLayout;

		public DollItemViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.room_thumb);
			nameText = (TextView) itemView.findViewById(R.id.doll_name);
			roomCountText = (TextView) itemView.findViewById(R.id.total_rooms_string);
			coinText = (TextView) itemView.findViewById(R.id.doll_price);
			statusText = (TextView) itemView.findViewById(R.id.room_status);
			itemLayout = (LinearLayout) itemView.findViewById(R.id.item);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
		// The superclass routes this to the two-argument onBindViewHolder, so payloads never cause
		// a partial update.
		super.onBindViewHolder(holder, position, payloads);
	}
}
