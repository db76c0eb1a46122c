/*
 * Lists the user's grab history page by page from the server, with pull-to-refresh and a scroll
 * listener on the list. The paging state page and hasMore start at 1 and true. They and the
 * adapter are package-private fields, so GameHistoryScrollListener, GameHistoryRefreshListener and
 * GameHistoryCallback can reach them, since each is handed this activity. initViews sets up the
 * list, requests the current page through loadData and only then attaches the refresh listener.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.GameHistoryAdapter;
import com.cyveza.jiawawa.modle.entity.GameHistoryInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.widget.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CyvezaGameHistoryActivity extends BaseActivity {
    @Bind({
        R.id.toolbar
    })
    Toolbar mToolbar;
    @Bind({
        R.id.bill_list_recycler_view
    })
    RecyclerView mBillListRecyclerView;
    @Bind({
        R.id.refresh_layout
    })
    SwipeRefreshLayout mRefreshLayout;
    @Bind({
        R.id.empty_layout
    })
    RelativeLayout emptyLayout;
    GameHistoryAdapter adapter;
    WrapContentLinearLayoutManager layoutManager;
    List<GameHistoryInfoEntity.GrabListBean> billList;
    int page;
    boolean hasMore;

    private void initViews() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(new GameHistoryBackListener(this));
        layoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
        mBillListRecyclerView.setLayoutManager(layoutManager);
        adapter = new GameHistoryAdapter();
        mBillListRecyclerView.setAdapter(adapter);
        mBillListRecyclerView.addOnScrollListener(new GameHistoryScrollListener(this));
        // The first load starts before the refresh listener is attached, and loadData turns the
        // spinner on by itself.
        loadData();
        mRefreshLayout.setOnRefreshListener(new GameHistoryRefreshListener(this));
    }

    @Override
    protected View getLoadingTargetView() {
        return emptyLayout;
    }

    @Override
    protected void initData(Bundle bundle) {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_game_history;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    public CyvezaGameHistoryActivity() {
        page = 1;
        hasMore = true;
    }

    /**
     * Each call fetches only the page currently held in page and leaves page and hasMore
     * unchanged.
     */
    final void loadData() {
        mRefreshLayout.setRefreshing(true);
        // The page number and a page size of 20 are sent as strings along with the app token. The
        // result is handled on the main thread by GameHistoryCallback.
        ApiClient.getInstance().create(ApiService.class).getGrabList(UserManager.getInstance().getAppToken(), String.valueOf(page), "20").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GameHistoryCallback(this));
    }
}
