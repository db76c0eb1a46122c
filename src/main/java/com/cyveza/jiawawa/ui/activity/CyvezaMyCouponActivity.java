/*
 * Shows the user's coupons of one type, usable or the other kind, in a pull-to-refresh list. The
 * type comes from the start arguments, picks the title string and is handed to CouponAdapter.
 * initView then wires the toolbar, list and refresh listener and starts the first request. That
 * request runs on the IO scheduler, and its result goes to MyCouponCallback, which receives this
 * activity, on the main thread.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.CouponAdapter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaMyCouponActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.coupon_list)
    RecyclerView mCouponListRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.empty_layout)
    RelativeLayout emptyLayout;
    private LinearLayoutManager layoutManager;
    int couponType;
    CouponAdapter adapter;
    /**
     * Type value for the usable-coupon list. readArguments falls back to it and initView compares
     * against it, so any other value, for example 2, selects the other title.
     */
    public static int defaultType = 1;
    public static String couponTypeKey = "coupontype";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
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
        return emptyLayout;
    }

    @Override
    protected void readArguments(Bundle args) {
        couponType = args.getInt(couponTypeKey, defaultType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        if (couponType == defaultType) {
            tvTitle.setText(R.string.my_usable_coupon);
        } else {
            tvTitle.setText(R.string.my_uneffective_coupon);
        }
        adapter = new CouponAdapter(couponType,this);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        mCouponListRecyclerView.setLayoutManager(layoutManager);
        mCouponListRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new CouponRefreshListener(this));
        // Called last, so the adapter and layout manager are already attached when a response is
        // handled.
        loadCoupons();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar navigation is given this listener, so every click goes back.
        switch (v.getId()) {
            default:
                onBackPressed();
                break;
        }
    }

    final void loadCoupons() {
        // Sends the stored app token. Package-private and final, so classes in this package can
        // trigger a reload but subclasses cannot override it. Observing on the main thread lets
        // the callback update views.
        ApiClient.getInstance().create(ApiService.class)
                .getCouponList(UserManager.getInstance().getAppToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyCouponCallback(this));
    }
}
