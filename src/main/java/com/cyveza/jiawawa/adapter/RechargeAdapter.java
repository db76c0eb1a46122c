/*
 * Lists recharge records, each row showing the current user's avatar, the amount, coins or a type
 * label, the creation time and a channel. Records are appended with addRecharges and removed with
 * clear. Text formats come from string resources read through the application instance.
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
import com.cyveza.jiawawa.modle.entity.RechargeEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RechargeEntity> items;

    public RechargeAdapter() {
        items = new ArrayList<>();
    }

    public void addRecharges(final List<RechargeEntity> rechargeEntities) {
        // preSize is the first new index; with 10 records plus 4 new ones, inserts are reported at
        // 10 to 13.
        int preSize = items.size();
        items.addAll(rechargeEntities);
        notifyItemRangeInserted(preSize, rechargeEntities.size());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resources come from the application instance rather than the holder's view.
        Resources res = MainApplication.getInstance().getResources();
        RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) holder;

        RechargeEntity entity = items.get(position);

        // Every row loads the logged-in user's avatar, not an image from the record; getUser()
        // must be non-null while rows bind.
        Glide.with(MainApplication.getInstance().getApplicationContext())
                .load(UserManager.getInstance().getUser().avatar)
                .into(rechargeViewHolder.avatar);

        rechargeViewHolder.moneyText.setText(String.format(res.getString(R.string.money_template), entity.getMoney()));
        // A coin string other than "0" is formatted with coin_template; "0" shows the record's
        // type text instead. getCoin() must not be null.
        if (!entity.getCoin().equals("0")){
            rechargeViewHolder.coinText.setText(String.format(res.getString(R.string.coin_template), entity.getCoin()));
        }else {
            rechargeViewHolder.coinText.setText(entity.getTypeText());
        }
        // created_at holds seconds, so it is parsed with Long.valueOf and multiplied by 1000 for
        // Date, so 60 becomes 60000 ms; a non-numeric value throws NumberFormatException. The
        // pattern comes from date_template in the default locale.
        rechargeViewHolder.timeText.setText(new SimpleDateFormat(res.getString(R.string.date_template), Locale.getDefault()).format(new Date(Long.valueOf(entity.getCreated_at()) * 1000L)));
        rechargeViewHolder.channelText.setText(entity.getChannelText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new RechargeViewHolder(v);
    }


    /**
     * notifyDataSetChanged after clearing makes the list drop every row.
     */
    public void clear() {
        if (items != null){
            items.clear();
        }
        notifyDataSetChanged();
    }

    static class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView coinText;
        CircleImageView avatar;
        TextView timeText;
        TextView channelText;

        public RechargeViewHolder(View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.recharge_avatar);
            moneyText = (TextView) itemView.findViewById(R.id.money_text);
            coinText = (TextView) itemView.findViewById(R.id.count_text);
            // The time is shown in the status_text view, and the coin or type text goes in
            // count_text.
            timeText = (TextView) itemView.findViewById(R.id.status_text);
            channelText = (TextView) itemView.findViewById(R.id.channel_text);
        }
    }
}
