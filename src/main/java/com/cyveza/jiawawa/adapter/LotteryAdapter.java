/*
 * Shows prize images in a grid and moves one highlighted cell through them. The caller passes each
 * countdown tick to onTick and stops when it returns false. setData replaces the prizes and the
 * win index, and onBindViewHolder marks as selected only the position equal to current.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.LotteryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize grid of the wheel. Each tick moves the highlight one cell on; in the last 3 s of the spin
 * it stops on the win cell.
 */
public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.LotteryViewHolder> {

    private List<LotteryEntity> lotteries = new ArrayList<>();
    private int winIndex;
    /**
     * -1 means nothing is lit yet, so the first tick lights cell 0.
     */
    private int current = -1;

    public void setData(List<LotteryEntity> lotteries, int winIndex) {
        this.lotteries = lotteries;
        this.winIndex = winIndex;
        notifyDataSetChanged();
    }

    /**
     * Returns false once the highlight rests on the win cell.
     */
    public boolean onTick(long millisUntilFinished) {
        // Wraps at the end: with 8 prizes, 7 becomes 0. With no prizes the modulo throws
        // ArithmeticException, so setData must supply a non-empty list first.
        current = (current + 1) % lotteries.size();
        notifyDataSetChanged();
        // Example: with winIndex 5 and 2500 ms left, reaching cell 5 returns false. Reaching the
        // same cell with 3500 ms left returns true, and the spin goes on.
        return !(millisUntilFinished < 3000 && current == winIndex);
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LotteryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery, parent, false));
    }

    @Override
    public void onBindViewHolder(LotteryViewHolder holder, int position) {
        Glide.with(holder.image.getContext()).load(lotteries.get(position).getImage()).into(holder.image);
        holder.itemView.setSelected(position == current);
    }

    static class LotteryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        LotteryViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_lottery);
        }
    }
}
