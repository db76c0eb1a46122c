/*
 * Shows the daily sign-in rewards as tiles, each labelled with its day number and coin count and
 * highlighted once signed. Items are appended through addSigninCoins, which redraws the whole
 * list. There is no clear, so a second call adds days after the existing ones.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.SigninCoinEntity;

import java.util.ArrayList;
import java.util.List;

public class SigninCoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SigninCoinEntity> items;

    public SigninCoinAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addSigninCoins(final List<SigninCoinEntity> signinCoins) {
        items.addAll(signinCoins);
        // notifyDataSetChanged rebinds every tile, so signed backgrounds refresh along with the
        // new items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SigninCoinViewHolder coinViewHolder = (SigninCoinViewHolder) holder;
        SigninCoinEntity entity = items.get(position);
        // The entity id is used as the day number, so id 3 gives "第3天".
        coinViewHolder.dayText.setText("第" + entity.getId() + "天");
        // The coin count is prefixed with x, so 20 shows as "x20".
        coinViewHolder.coinCountText.setText("x" + entity.getCoinCount());
        // Both branches set a background so a recycled tile does not keep another day's highlight.
        if (entity.isSigned()){
            coinViewHolder.dayContainer.setBackgroundResource(R.drawable.signin_coin_bg_selected);
        }else {
            coinViewHolder.dayContainer.setBackgroundResource(R.drawable.signin_coin_item_bg_style1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin_coin, parent, false);
        return new SigninCoinViewHolder(v);
    }


    static class SigninCoinViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView coinCountText;
        RelativeLayout dayContainer;

        public SigninCoinViewHolder(View itemView) {
            super(itemView);

            coinCountText = (TextView) itemView.findViewById(R.id.signin_coin_count);
            dayText = (TextView) itemView.findViewById(R.id.signin_coin_day);
            dayContainer = (RelativeLayout) itemView.findViewById(R.id.signin_container);
        }
    }
}
