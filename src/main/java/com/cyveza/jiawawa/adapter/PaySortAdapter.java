/*
 * Shows a ranking table in a RecyclerView: the first row holds column headings and every later row
 * holds one ranked user. mode picks the value column: 0 shows doll counts, and any other value
 * shows recharge amounts. addItems fills the list only while it is empty, putting a blank
 * PaySortEntity at index 0 to hold the heading row's place. Any later call adds nothing until
 * clear runs.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.PaySortEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PaySortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PaySortEntity> items;
    /**
     * 0 shows the wawa_num column, and any other value shows recharge_coin_money.
     */
    private int mode;

    public PaySortAdapter(Context context, int mode) {
        this.context = context;
        this.items = new ArrayList<>();
        this.mode = mode;
    }

    public void addItems(List<PaySortEntity> items) {
        // Loads only into an empty list, so a second page is dropped. The blank entity at index 0
        // keeps user entries starting at position 1, matching the rows onBindViewHolder treats as
        // users.
        if (this.items.size() == 0) {
            this.items.add(new PaySortEntity());
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaySortViewHolder viewHolder = (PaySortViewHolder) holder;

        PaySortEntity entity = items.get(position);

        // Both branches set visibility, text and avatar state because one view type serves both
        // kinds of row, and a recycled view may have been either.
        if (position == 0) {
            viewHolder.avatar.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.rank.setText(R.string.bd_pay_sort_rank);
            viewHolder.title.setText(R.string.bd_pay_sort_title);
            viewHolder.nickname.setText(R.string.bd_pay_sort_nick);
            viewHolder.userId.setText(R.string.bd_pay_sort_id);
            if (mode == 0) viewHolder.value.setText(R.string.bd_pay_sort_num);
            else viewHolder.value.setText(R.string.bd_pay_sort_price);
        } else {
            viewHolder.avatar.setVisibility(View.VISIBLE);
            viewHolder.title.setVisibility(View.GONE);
            // The rank is position + 3, added as ints before the string concatenation, so position
            // 1 reads "4" and position 2 reads "5"; ranks shown here start at 4.
            viewHolder.rank.setText(position + 3 + "");
            Glide.with(context).load(entity.getAvatar()).into(viewHolder.avatar);
            viewHolder.nickname.setText(entity.getNickname());
            viewHolder.userId.setText(entity.getId());
            if (mode == 0) viewHolder.value.setText(entity.getWawa_num());
            else viewHolder.value.setText(entity.getRecharge_coin_money());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bd_item_pay_sort, parent, false);

        return new PaySortViewHolder(itemView);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    static class PaySortViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        TextView title;
        TextView nickname;
        TextView value;
        TextView userId;
        ImageView avatar;

        public PaySortViewHolder(View itemView) {
            super(itemView);

            rank = (TextView) itemView.findViewById(R.id.rank);
            title = (TextView) itemView.findViewById(R.id.title);
            nickname = (TextView) itemView.findViewById(R.id.sort_nickname);
            value = (TextView) itemView.findViewById(R.id.value);
            userId = (TextView) itemView.findViewById(R.id.user_id);
            avatar = (ImageView) itemView.findViewById(R.id.sort_avatar);
        }
    }
}
