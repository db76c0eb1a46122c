/*
 * Shows the user's recharge history as a scrolling list with pull-to-refresh. initData sets up the
 * toolbar, then the list: it attaches the adapter, layout manager and scroll listener and sends
 * the first request for the current page. The request carries the app token and page number, and
 * its result goes to RechargeHistoryCallback on the main thread. The scroll, refresh, back and
 * result helpers each receive this activity.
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
import com.cyveza.jiawawa.adapter.RechargeAdapter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.widget.WrapContentLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaMyRechargeHistoryActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.coin_list)
    RecyclerView mRechargeListRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.coin_empty_layout)
    RelativeLayout emptyLayout;
    RechargeAdapter adapter;
    WrapContentLinearLayoutManager layoutManager;
    /**
     * Starts at 1 and is sent as a decimal string, e.g. 2 becomes "2". Neither page nor hasMore is
     * changed inside this class.
     */
    int page=1;
    boolean hasMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recharge_history;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns the empty-state layout as the loading target view that BaseActivity asks for.
        return  emptyLayout;
    }

    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar();
        setupList();
    }
    private void setupList() {
        adapter = new RechargeAdapter();
        layoutManager = new WrapContentLinearLayoutManager(getApplicationContext());
        mRechargeListRecyclerView.setLayoutManager(layoutManager);
        mRechargeListRecyclerView.setAdapter(adapter);
        mRechargeListRecyclerView.addOnScrollListener(new RechargeHistoryScrollListener(this));
        // The request is asynchronous and its result is delivered on the main thread, which is
        // busy running this method. So the refresh listener registered on the next line is in
        // place before any result is handled.
        loadHistory();
        mRefreshLayout.setOnRefreshListener(new RechargeHistoryRefreshListener(this));
    }

    private void setupToolbar() {
        // Sets an explicit back icon and uses RechargeHistoryBackListener, since this class does
        // not implement OnClickListener.
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setNavigationOnClickListener(new RechargeHistoryBackListener(this));
    }

    final void loadHistory() {
        // page + "" turns the int into decimal text, so the first request asks for "1".
        // Package-private and final, so classes in this package can reload but subclasses cannot
        // override it. Observing on the main thread lets the callback update the list.
        ApiClient.getInstance().create(ApiService.class)
                .getPayList(UserManager.getInstance().getAppToken(), page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RechargeHistoryCallback(this));
    }
}
