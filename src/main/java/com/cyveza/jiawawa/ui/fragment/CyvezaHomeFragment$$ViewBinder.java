/*
 * Binds ten view fields of the home fragment: the two notification layouts, the toolbar, the
 * collapsing toolbar, the banner pager, the tab layout, the view pager, the tip view, the audio
 * switch and the scrolling notification text. bind finds each required view by its integer id and
 * casts it to the field's declared type. The description string names the field in the error
 * raised when a view is missing or has the wrong type. unbind sets every field back to null, so
 * the fragment no longer holds any part of the view hierarchy.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaHomeFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230983, "field 'leftNotify'");
    target.leftNotify = finder.castView(view, 2131230983, "field 'leftNotify'");
    view = finder.findRequiredView(source, 2131231081, "field 'rightNotify'");
    target.rightNotify = finder.castView(view, 2131231081, "field 'rightNotify'");
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131230806, "field 'mCollapseToolbar'");
    target.mCollapseToolbar = finder.castView(view, 2131230806, "field 'mCollapseToolbar'");
    view = finder.findRequiredView(source, 2131230772, "field 'mBannerPager'");
    target.mBannerPager = finder.castView(view, 2131230772, "field 'mBannerPager'");
    view = finder.findRequiredView(source, 2131231165, "field 'mTabLayoutHome'");
    target.mTabLayoutHome = finder.castView(view, 2131231165, "field 'mTabLayoutHome'");
    view = finder.findRequiredView(source, 2131231288, "field 'mViewPagerHome'");
    target.mViewPagerHome = finder.castView(view, 2131231288, "field 'mViewPagerHome'");
    view = finder.findRequiredView(source, 2131230895, "field 'mTipView'");
    target.mTipView = finder.castView(view, 2131230895, "field 'mTipView'");
    view = finder.findRequiredView(source, 2131231231, "field 'tvAudioSwitch'");
    target.tvAudioSwitch = finder.castView(view, 2131231231, "field 'tvAudioSwitch'");
    view = finder.findRequiredView(source, 2131231248, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, 2131231248, "field 'tvNotification'");
  }

  /**
   * Every field assigned in bind must be cleared here. A field that bind sets but unbind leaves
   * out would keep its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.leftNotify = null;
    target.rightNotify = null;
    target.mToolbar = null;
    target.mCollapseToolbar = null;
    target.mBannerPager = null;
    target.mTabLayoutHome = null;
    target.mViewPagerHome = null;
    target.mTipView = null;
    target.tvAudioSwitch = null;
    target.tvNotification = null;
  }
}
