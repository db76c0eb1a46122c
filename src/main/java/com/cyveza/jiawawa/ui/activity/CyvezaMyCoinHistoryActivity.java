/*
 * Shows the signed-in user's coin records as a paged list with pull-to-refresh. initData sets up
 * the back button, then the adapter, layout manager and listeners, and requests the first page.
 * getCoinList results go to CoinHistoryCallback. The scroll and refresh listeners are given this
 * activity and so reach pageNo, hasMore and loadCoinHistory.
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
import com.cyveza.jiawawa.adapter.CoinRecordAdapter;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.widget.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaMyCoinHistoryActivity extends BaseActivity {

    @Bind(R.id.iv_toolbar)
    Toolbar mToolbar;

    @Bind(R.id.empty_fl)
    RelativeLayout emptyLayout;
    @Bind(R.id.recycler_coin_history)
    RecyclerView mCoinHistoryRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    CoinRecordAdapter adapter;

    WrapContentLinearLayoutManager layoutManager;

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_activity_my_coin_history;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the empty layout to the base class as the loading target, where the other screens
        // return null.
        return emptyLayout;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle bundle) {
        setupToolbar();
        setupRecyclerView();
    }


    /**
     * The page that loadCoinHistory requests next. It starts at 1, and each request asks for 20
     * records.
     */
    int pageNo = 1;

    private void setupRecyclerView() {
        adapter = new CoinRecordAdapter();
        layoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
        mCoinHistoryRecyclerView.setLayoutManager(layoutManager);
        mCoinHistoryRecyclerView.setAdapter(adapter);
        mCoinHistoryRecyclerView.addOnScrollListener(new CoinHistoryScrollListener(this));
        loadCoinHistory();
        mRefreshLayout.setOnRefreshListener(new CoinHistoryRefreshListener(CyvezaMyCoinHistoryActivity.this));
    }

    private void setupToolbar() {
        mToolbar.setNavigationIcon(R.drawable.back_white);
        mToolbar.setNavigationOnClickListener(new CoinHistoryBackListener(this));
    }

    final void loadCoinHistory() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        // pageNo and the page size are sent as strings, made by joining each with an empty string,
        // so page 1 goes out as "1" and the size as "20".
        apiService.getCoinList(UserManager.getInstance().getAppToken(),
                "" + pageNo, "" + 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CoinHistoryCallback(CyvezaMyCoinHistoryActivity.this));
    }

    /**
     * Starts false, and this class itself never writes it.
     */
    boolean hasMore;
}
