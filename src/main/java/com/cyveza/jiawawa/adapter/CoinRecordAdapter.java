/*
 * Shows a growing list of coin records in a RecyclerView, one row for each record with its
 * description, signed amount and creation time. Callers append pages with addRecords and empty the
 * list with clear, and both notify the whole data set so every visible row is rebound. Rows are
 * inflated from bd_item_coin_record into CoinRecordViewHolder, which onBindViewHolder fills from
 * the record at that position.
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
import com.cyveza.jiawawa.modle.entity.CoinRecordEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoinRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Appended to in place and never swapped for another list, so the records already shown keep
     * their positions across addRecords calls.
     */
    private List<CoinRecordEntity.ConinListBean> records = new ArrayList<>();

    /**
     * Adds after the existing records instead of replacing them, so pages pile up. The argument
     * must not be null, because addAll is called on it directly.
     */
    public void addRecords(List<CoinRecordEntity.ConinListBean> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Resources res = MainApplication.getInstance().getResources();

        CoinRecordViewHolder viewHolder = (CoinRecordViewHolder) holder;

        CoinRecordEntity.ConinListBean entity = records.get(position);

        viewHolder.info.setText(entity.getInfo());
        // Only amounts above zero get green_light; zero and negative amounts share color_filter.
        // For example, 5 is green, while 0 and -3 both get the other colour.
        if (entity.getCoin() > 0) viewHolder.coin.setTextColor(res.getColor(R.color.green_light));
        else viewHolder.coin.setTextColor(res.getColor(R.color.color_filter));
        viewHolder.coin.setText(String.valueOf(entity.getCoin()));
        // created_at holds seconds since the epoch as a string. Long.valueOf parses it and
        // multiplying by 1000 gives the milliseconds Date expects, so "1500000000" becomes
        // 1500000000000 ms. A non-numeric value throws NumberFormatException.
        viewHolder.time.setText(new SimpleDateFormat(res.getString(R.string.sm_time_format),
                Locale.getDefault()).format(new Date(Long.valueOf(entity.getCreated_at()) * 1000)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoinRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bd_item_coin_record, parent, false));
    }

    /**
     * Clears the list in place, so the same list object keeps backing the adapter, and notifies
     * only when a list was there to clear.
     */
    public void clear() {
        if (records == null) records = new ArrayList<>();
        else {
            records.clear();
            notifyDataSetChanged();
        }
    }

    static class CoinRecordViewHolder extends RecyclerView.ViewHolder {
        TextView info;
        TextView coin;
        TextView time;

        public CoinRecordViewHolder(View itemView) {
            super(itemView);

            info = (TextView) itemView.findViewById(R.id.action_desc);
            coin = (TextView) itemView.findViewById(R.id.coin);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
