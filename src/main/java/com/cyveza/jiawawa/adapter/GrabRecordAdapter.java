/*
 * Lists grab records with avatar, nickname and time, and ends the list with one footer row. The
 * last entry in grabList is a blank bean that getItemViewType reports as the footer, and addGrabs
 * keeps that shape by removing the previous footer before it appends new grabs and a new footer.
 * Binding fills only item rows; the footer is inflated from its own layout and gets no data.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.RoomCatchRecordEntity;
import com.cyveza.jiawawa.ui.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GrabRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static int TYPE_ITEM = 1;
    private static int TYPE_FOOTER = 2;

    private List<RoomCatchRecordEntity.GrabListBean> grabList;

    public GrabRecordAdapter() {
        grabList = new ArrayList<>();
    }

    /**
     * Each call appends the given grabs followed by an empty bean. The view type treats that bean
     * as the footer, and a later call replaces the footer of the call before it.
     */
    public void addGrabs(List<RoomCatchRecordEntity.GrabListBean> data) {
        // With 3 grabs and a footer (size 4), position becomes 3, the footer at 3 is removed and
        // announced, then 2 new grabs and a footer are added from index 3, leaving size 6. On the
        // first call the list is empty and nothing is removed.
        int position = grabList.size();
        if (position > 0) {
            grabList.remove(--position);
            notifyItemRemoved(position);
        }
        grabList.addAll(data);
        grabList.add(new RoomCatchRecordEntity.GrabListBean());
        // The range covers the grabs in data and the new footer.
        notifyItemRangeInserted(position, data.size() + 1);
    }

    @Override
    public int getItemCount() {
        return grabList == null ? 0 : grabList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the very last entry is the footer. Every earlier entry is an item.
        if (position == grabList.size() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer rows are skipped, so only item rows receive nickname, time and avatar.
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {

            RoomCatchRecordEntity.GrabListBean item = grabList.get(position);
            GrabRecordViewHolder h = (GrabRecordViewHolder) holder;
            // The time view is tagged with the row position it was bound at.
            h.timeText.setTag(position);
            h.nickname.setText(item.getNickname());
            h.timeText.setText(item.getTimeText());

            // Load image
            Glide.with(h.nickname.getContext())
                    .load(item.getAvatar())
                    .into(h.avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Any type other than TYPE_ITEM gets the footer layout, but both layouts use the same
        // holder class.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grab_record_list_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grab_record_list_footer, parent, false);
        }

        return new GrabRecordViewHolder(view);
    }

    static class GrabRecordViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView nickname;
        TextView timeText;

        public GrabRecordViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.icon);
            nickname = itemView.findViewById(R.id.nick_name);
            timeText = itemView.findViewById(R.id.time_text);
        }
    }



}
