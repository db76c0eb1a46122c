/*
 * Shows a recharge screen: a titled toolbar with a menu, and a view pager whose pages come from
 * DollPagerAdapter, with the balance tabs linked to those pages. initData sets up the toolbar
 * first and then the pager, and both steps use the bound view fields, so views must be bound
 * before initData runs.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.DollPagerAdapter;

public class CyvezaRechargeActivity extends BaseActivity {

    @Bind(R.id.tab_balance)
    TabLayout mTabBalance;
    @Bind(R.id.vp_payment)
    ViewPager mViewPager;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private void setupViewPager() {
        DollPagerAdapter adapter = new DollPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes its tab titles from the pager's adapter, so the adapter has to
        // be set on the line above before the tabs are linked.
        mTabBalance.setupWithViewPager(mViewPager);
    }

    private void initToolbar() {
        mToolbar.setTitle(R.string.title_recharge);
        mToolbar.inflateMenu(R.menu.cyveza_menu_recharge);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_recharge;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        setupViewPager();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }
}
