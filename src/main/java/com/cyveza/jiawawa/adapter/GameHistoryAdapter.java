/*
 * Shows the user's past grab attempts, each with goods image, name, status text and creation time.
 * addItems appends rows and clearItems empties them. Binding loads the image with Glide through
 * the application context and colors the status text by its numeric status. It also turns the
 * created_at seconds value into a local date string.
 */
package com.cyveza.jiawawa.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.GameHistoryInfoEntity;
import com.cyveza.jiawawa.ui.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GameHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<GameHistoryInfoEntity.GrabListBean> grabList;

	public GameHistoryAdapter() {
		grabList = new ArrayList<>();
	}

	public void addItems(List<GameHistoryInfoEntity.GrabListBean> grabList) {
		this.grabList.addAll(grabList);
		notifyDataSetChanged();
	}

	@Override public int getItemCount() {
		if (grabList == null) {
			return 0;
		} else {
			return grabList.size();
		}
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Resources resources = MainApplication.getInstance().getResources();
		GameHistoryViewHolder ghHolder = (GameHistoryViewHolder) holder;
		GameHistoryInfoEntity.GrabListBean game = grabList.get(position);
		com.bumptech.glide.Glide.with(MainApplication.getInstance().getApplicationContext())
				.load(game.getGoodsImage())
				.into(ghHolder.icon);
		ghHolder.goodsName.setText(game.getGoodsName());
		ghHolder.statusText.setText(game.getStatusText());
		// Status 0 picks the catch color and 1 picks the lose color; any other value leaves the
		// text color as it already was.
		switch (game.getStatus()) {
			case 0:
				ghHolder.statusText.setTextColor(resources.getColor(R.color.colorGameCatch));
				break;
			case 1:
				ghHolder.statusText.setTextColor(resources.getColor(R.color.colorGameLose));
				break;
		}

		// The pattern comes from the date_format string resource, so the shown format follows the
		// active resources.
		SimpleDateFormat sdf = new SimpleDateFormat(resources.getString(R.string.date_format), Locale.getDefault());
		//time stamp in seconds
		long timeStamp = Long.valueOf(game.getCreated_at());
		//time stamp in millis
		timeStamp *= 1000L;
		// For example, a created_at of "1500000000" parses to 1500000000 seconds, and times 1000
		// gives 1500000000000 ms for Date. A non-numeric value makes Long.valueOf throw
		// NumberFormatException.
		ghHolder.timeText.setText(sdf.format(new Date(timeStamp)));
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GameHistoryViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_my_game, parent, false));
	}

	public void clearItems() {
		// Clears and notifies only when the list exists; unlike the other adapters, it does not
		// recreate a null list.
		if (grabList != null) {
			grabList.clear();
			notifyDataSetChanged();
		}
	}

	static class GameHistoryViewHolder extends RecyclerView.ViewHolder {
		TextView goodsName, statusText, timeText;
		CircleImageView icon;

		public GameHistoryViewHolder(View itemView) {
			super(itemView);
			icon = (CircleImageView) itemView.findViewById(R.id.icon);
			goodsName = (TextView) itemView.findViewById(R.id.tv_game_name);
			statusText = (TextView) itemView.findViewById(R.id.tv_game_status);
			timeText = (TextView) itemView.findViewById(R.id.tv_game_time);
		}
	}
}
