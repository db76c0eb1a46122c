/*
 * Keeps the main screen's tab bar and view pager in step. Selecting a tab marks its icon and text
 * views as selected, so state-based drawables and colors can change, and it switches the pager to
 * the same position without a scroll animation. Unselecting clears both marks, and reselecting
 * does nothing.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.TabLayout;

import com.cyveza.jiawawa.R;

class MainTabSelectListener implements TabLayout.OnTabSelectedListener {

    final CyvezaMainActivity activity;

    MainTabSelectListener(CyvezaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab needs a custom view containing iv_tab_icon and tv_tab_text, or this throws.
        tab.getCustomView().findViewById(R.id.iv_tab_icon).setSelected(true);
        tab.getCustomView().findViewById(R.id.tv_tab_text).setSelected(true);
        activity.mViewPagerHome.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.iv_tab_icon).setSelected(false);
        tab.getCustomView().findViewById(R.id.tv_tab_text).setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
