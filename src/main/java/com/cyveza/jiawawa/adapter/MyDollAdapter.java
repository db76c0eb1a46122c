/*
 * Lists the user's won dolls in a RecyclerView below one header row. Position 0 is always the
 * header, showing avatar, nickname, doll count and an optional tip; position n from 1 up shows
 * wawaList entry n-1. When the list sits in a GridLayoutManager, GridSpanSizeLookup makes the
 * header fill the full width. Tapping a doll goes through WawaClickListener, which either shows a
 * shipping toast or calls openDetail.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaMyDollDetailActivity;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyDollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so GridSpanSizeLookup can compare view types against it.
     */
    int TYPE_HEADER = 1;
    private int TYPE_ITEM = 2;

    private int dollCount;

    private List<MyDollInfoEntity.WawaListBean> wawaList = new ArrayList<>();

    /**
     * Returns the live backing list, not a copy. Changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<MyDollInfoEntity.WawaListBean> getWawaList() {
        return wawaList;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the header, so an empty list still shows
        // the header: 0 dolls gives 1 item and 4 dolls give 5.
        return wawaList == null ? 0 : wawaList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // Only a GridLayoutManager gets the span lookup; under any other manager the header is
        // laid out like an ordinary row.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;

            gridManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridManager));
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    /**
     * Tip text for the header. It stays null until setTip, and while it is null the tip view keeps
     * whatever text it already has.
     */
    private String tip;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The count comes from the dollCount passed to addWawas, not from the list size, so it
            // can differ from the number of rows loaded.
            headerViewHolder.coins.setText(String.format(Locale.getDefault(),
                    MainApplication.getInstance().getString(R.string.bd_fragment_my_doll_have_wawa), String.valueOf(dollCount)));
            // Avatar and nickname are read from UserManager on every header bind, so a rebind,
            // such as the one addWawas triggers, shows their current values.
            Glide.with(MainApplication.getInstance()).load(UserManager.getInstance().getUser().avatar).into(headerViewHolder.avatar);
            headerViewHolder.nickname.setText(UserManager.getInstance().getUser().nickname);

            if (tip != null) headerViewHolder.tipText.setText(tip);
            // The early return keeps the header out of the item binding below, where the cast to
            // ItemViewHolder would fail.
            return ;
        }

        // Skips past the header: adapter position 1 reads wawaList index 0.
        int realPosition = position - 1;

        Resources res = MainApplication.getInstance().getResources();

        MyDollInfoEntity.WawaListBean wawa = wawaList.get(realPosition);

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.container.setTag(realPosition);
        // The shown number starts at 1: the first doll, at realPosition 0, passes 1 to
        // formatTwoDigits.
        itemViewHolder.index.setText(AppUtils.formatTwoDigits(realPosition + 1));
        NavigationUtils.loadRoundedImage(MainApplication.getInstance().getApplicationContext(), wawa.getGoodsImage(), itemViewHolder.image, 20);
        itemViewHolder.name.setText(wawa.getGoodsName());
        // created_at is seconds as a string, and multiplying by 1000 gives milliseconds, the same
        // conversion CoinRecordAdapter uses.
        itemViewHolder.time.setText(new SimpleDateFormat(res.getString(R.string.sm_time_format),
                Locale.getDefault()).format(new Date(Long.valueOf(wawa.getCreated_at()) * 1000)));

        // status text colour depends on the express status code
        switch (wawa.getExpressStatus()) {
            // Codes 0 to 5 each set a colour; any other code leaves the colour the recycled row
            // last had.
            case 0:
                itemViewHolder.status.setTextColor(res.getColor(R.color.express_status_0));
                break;
            case 1:
                itemViewHolder.status.setTextColor(res.getColor(R.color.blue));
                break;
            case 2:
                itemViewHolder.status.setTextColor(res.getColor(R.color.palegreen));
                break;
            case 3:
                itemViewHolder.status.setTextColor(res.getColor(R.color.skyblue));
                break;
            case 4:
                itemViewHolder.status.setTextColor(res.getColor(R.color.darkred));
                break;
            case 5:
                itemViewHolder.status.setTextColor(res.getColor(R.color.palevioletred));
                break;
        }

        itemViewHolder.status.setText(wawa.getExpressStatusText());

        // A new listener on each bind ties the tap to the doll now shown in this row.
        itemViewHolder.container.setOnClickListener(new WawaClickListener(this, wawa));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bd_item_my_doll_header, parent, false));
        } else {
            holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bd_item_my_doll, parent, false));
        }

        return holder;
    }

    /**
     * Appends the dolls and overwrites the header count, then refreshes every row, header
     * included.
     */
    public void addWawas(List<MyDollInfoEntity.WawaListBean> wawas, int dollCount) {
        this.dollCount = dollCount;
        this.wawaList.addAll(wawas);
        notifyDataSetChanged();
    }

    /**
     * Starts the detail screen with the doll under the extra key "my_toy_info". The start goes
     * through the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
     * required or startActivity throws.
     */
    void openDetail(MyDollInfoEntity.WawaListBean wawa) {
        Intent intent = new Intent(MainApplication.getInstance(), CyvezaMyDollDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        extras.putParcelable("my_toy_info", wawa);
        intent.putExtras(extras);
        MainApplication.getInstance().startActivity(intent);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Only the dolls are removed; the header row stays because the item count is the list size
     * plus one, and dollCount keeps its last value.
     */
    public void clear() {
        if (wawaList != null) wawaList.clear();
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView status;
        TextView time;
        LinearLayout container;
        TextView index;

        public ItemViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.item_image);
            name = (TextView) itemView.findViewById(R.id.item_name);
            status = (TextView) itemView.findViewById(R.id.status);
            time = (TextView) itemView.findViewById(R.id.item_time);
            container = (LinearLayout) itemView.findViewById(R.id.doll_container);
            index = (TextView) itemView.findViewById(R.id.index);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView tipText;
        /**
         * Despite its name, coins shows the doll-count text set in onBindViewHolder.
         */
        TextView coins;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            tipText = (TextView) itemView.findViewById(R.id.tip_text);
            coins = (TextView) itemView.findViewById(R.id.bd_fragment_my_wawa_coins);
        }
    }
}
