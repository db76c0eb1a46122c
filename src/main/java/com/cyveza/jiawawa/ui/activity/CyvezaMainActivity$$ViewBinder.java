/*
 * Binds the main screen's tab layout and view pager from the source onto the target by id, casting
 * each to its field type. unbind clears both fields. setupTabs uses both fields, so bind must have
 * run before it.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class CyvezaMainActivity$$ViewBinder<T extends CyvezaMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231161, "field 'mTabLayoutHome'");
        target.mTabLayoutHome = finder.castView(view, 2131231161, "field 'mTabLayoutHome'");
        view = finder.findRequiredView(source, 2131231287, "field 'mViewPagerHome'");
        target.mViewPagerHome = finder.castView(view, 2131231287, "field 'mViewPagerHome'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayoutHome = null;
        target.mViewPagerHome = null;
    }
}
