/*
 * Shows one doll product with its picture, name, price and machine count, and below it a
 * two-column grid of that doll's rooms fetched through a GoodsRoomPresenter. The doll arrives as
 * the parcelable "data", from the saved state or the starting intent. initData builds the views
 * from it. Every onResume clears the grid and asks the presenter to load the rooms and join the
 * goods room for the doll's id. Results come back through the RoomListView callbacks showRoomList
 * and stopRefreshing, and both of them end the spinner.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.RoomListAdapter;
import com.cyveza.jiawawa.contract.RoomListPresenter;
import com.cyveza.jiawawa.contract.RoomListView;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;
import com.cyveza.jiawawa.modle.presenter.GoodsRoomPresenter;
import com.cyveza.jiawawa.ui.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CyvezaDollsRoomActivity extends BasePresenterActivity<RoomListPresenter> implements RoomListView, View.OnClickListener {
    @Bind(R.id.empty_view)
    RelativeLayout emptyView;
    RoomListAdapter adapter;
    DollItemEntity dollItem;

    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapseToolbar;
    @Bind(R.id.icon)
    CircleImageView mIcon;
    @Bind(R.id.toy_name)
    TextView mToyName;
    @Bind(R.id.machines_recycler_view)
    RecyclerView mMachinesRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.machines_count)
    TextView mMachinesCount;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.price)
    TextView mPrice;
    private GridLayoutManager layoutManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released from this view when the screen is destroyed.
        getPresenter().detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume empties the list and requests it again. The spinner stays on until
        // showRoomList or stopRefreshing stops it.
        mRefreshLayout.setRefreshing(true);
        adapter.clearRooms();
        getPresenter().loadRooms(dollItem.id);
        getPresenter().joinGoodsRoom(dollItem.id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_dolls_room;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Saved under the same "data" key that initData reads, so a recreated activity restores
        // the doll without the intent.
        bundle.putParcelable("data", dollItem);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        // A saved state wins over the intent. The screen needs the doll from one of them, because
        // the lines below read dollItem's fields.
        if(bundle != null)
            dollItem = bundle.getParcelable("data");
        else
        if(getIntent().getExtras() != null)
            dollItem = getIntent().getExtras().getParcelable("data");
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.back_white);
        mToolbar.setNavigationOnClickListener(this);
        mCollapseToolbar.setTitleEnabled(false);
        layoutManager = new GridLayoutManager(this, 2);
        mMachinesRecyclerView.setLayoutManager(layoutManager);
        adapter = new RoomListAdapter(this, dollItem);
        mMachinesRecyclerView.setAdapter(adapter);
        // A zero change duration makes updated room cells redraw at once instead of cross-fading.
        mMachinesRecyclerView.getItemAnimator().setChangeDuration(0L);
        Glide.with(this).load(dollItem.image).into(mIcon);
        mToyName.setText(dollItem.name);
        // totalRoomNumber is turned into a string before formatting, while coin goes to the price
        // template as it is.
        mMachinesCount.setText(String.format(getString(R.string.text_machine_count), String.valueOf(dollItem.totalRoomNumber)));
        mPrice.setText(String.format(getString(R.string.text_price), dollItem.coin));
        mRefreshLayout.setOnRefreshListener(new DollsRoomRefreshListener(this));
    }

    @Override
    protected View getLoadingTargetView() {
        return emptyView;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    /**
     * Built with this activity as its RoomListView, so the presenter's results come back to
     * showRoomList and stopRefreshing.
     */
    @Override
    @NonNull
    public RoomListPresenter createPresenter() {
        return new GoodsRoomPresenter(this);
    }

    @Override
    public void stopRefreshing() {
        setLoadingRetryListener(null);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRoomList(List<RoomListInfoEntity.RoomListBean> list) {
        // A null or empty list shows the base class empty state instead of adding rooms. The
        // spinner stops in both cases.
        if(list == null || list.size() == 0)
            showEmptyView();
        else
            adapter.addRooms(list);
        mRefreshLayout.setRefreshing(false);
    }
}
