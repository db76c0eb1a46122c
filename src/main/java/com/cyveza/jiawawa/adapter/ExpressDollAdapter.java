/*
 * Lists dolls the user can pick for express delivery, each row with a tappable checkbox image. The
 * selected flag lives on each ExpressDollEntity rather than in the adapter. Binding reads the flag
 * to pick the icon, and ExpressDollClickListener flips it in place. After selectAll or a single
 * toggle, the whole list goes to ExpressSelectionListener, which must work out the selection from
 * the flags itself.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ExpressDollEntity;
import com.cyveza.jiawawa.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpressDollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<ExpressDollEntity> items = new ArrayList<>();
	/**
	 * Package-visible so ExpressDollClickListener can report toggles through it. It must not be
	 * null, because selectAll and every row click call it.
	 */
	ExpressSelectionListener listener;
	private SparseBooleanArray selectedMap;
	private Context context;

	public ExpressDollAdapter(Context context, ExpressSelectionListener listener) {
		this.listener = listener;
		selectedMap = new SparseBooleanArray();
		this.context = context;
	}

	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Resources resources = context.getResources();
		ExpressDollEntity entity = items.get(position);
		ExpressDollViewHolder expressHolder = (ExpressDollViewHolder) holder;
		// Selection is read from the entity on each bind, so a recycled row shows the state of the
		// item it now holds.
		if(entity.getSelected()){
			expressHolder.checkBox.setImageResource(R.drawable.ic_checkbox_on);
		}else {
			expressHolder.checkBox.setImageResource(R.drawable.ic_fg_4c000000);
		}
		// Fills the express_object_string template with the item id, formatted in the device's
		// default locale.
		expressHolder.idText.setText(
				String.format(
				Locale.getDefault(),
				resources.getString(R.string.express_object_string),
				entity.getId()));
		expressHolder.goodsName.setText(entity.getGoodsName());
		com.bumptech.glide.Glide.with(context).load(entity.getGoodsImage()).into(expressHolder.avatar);
		// A new listener is made on each bind so it holds the current entity and holder, and it
		// replaces the one from the row's previous use.
		expressHolder.itemLayout.setOnClickListener(new ExpressDollClickListener(this, entity, expressHolder));
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ExpressDollViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_express_object, parent, false));
	}

	/**
	 * Sets the same flag on every item, refreshes all rows and then reports the full list once.
	 */
	public void selectAll(boolean select) {
		if (select) {
			for (ExpressDollEntity entity : items) {
				entity.setSelected(true);
			}
		} else {
			for (ExpressDollEntity entity : items) {
				entity.setSelected(false);
			}
		}
		notifyDataSetChanged();
		listener.onSelectionChanged(items);
	}

	/**
	 * Appends rather than replaces, so a caller loading fresh data should call clearItems first.
	 */
	public void addItems(List<ExpressDollEntity> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void clearItems() {
		// items starts as a non-null list; if it were null, it would be recreated without a
		// notify, because there are no rows to drop.
		if (items == null) {
			items = new ArrayList<>();
		}else {
			items.clear();
			notifyDataSetChanged();
		}
	}

	public interface ExpressSelectionListener {
		void onSelectionChanged(List<ExpressDollEntity> items);
	}

	static class ExpressDollViewHolder extends RecyclerView.ViewHolder {
		ImageView checkBox;
		CircleImageView avatar;
		TextView goodsName, idText, extraText;
		RelativeLayout itemLayout;

		public ExpressDollViewHolder(View itemView) {
			super(itemView);
			checkBox = (ImageView) itemView.findViewById(R.id.checkbox);
			avatar = (CircleImageView) itemView.findViewById(R.id.iv_express_object_avatar);
			goodsName = (TextView) itemView.findViewById(R.id.tv_express_object_name);
			idText = (TextView) itemView.findViewById(R.id.tv_express_object_id);
			extraText = (TextView) itemView.findViewById(R.id.tv_express_object_size_colour);
			itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
		}
	}
}
