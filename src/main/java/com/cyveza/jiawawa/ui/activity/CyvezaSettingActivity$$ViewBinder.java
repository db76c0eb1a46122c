/*
 * Connects the settings screen's seven view fields to views found in the given source. bind looks
 * up each view by its id through the ButterKnife Finder, which throws when a required view is
 * absent, and then casts it to the field's declared type. The quoted field names appear only in
 * those error messages. unbind sets the same seven fields back to null, so the activity keeps no
 * view references once it is released.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaSettingActivity$$ViewBinder<T extends CyvezaSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and cast before moving to the next one. The first missing or mistyped
   * view throws, which stops binding and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231208, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231208, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131230918, "field 'btnChangeMusic'");
    target.btnChangeMusic = finder.castView(view, 2131230918, "field 'btnChangeMusic'");
    view = finder.findRequiredView(source, 2131230916, "field 'btnChangeEffect'");
    target.btnChangeEffect = finder.castView(view, 2131230916, "field 'btnChangeEffect'");
    view = finder.findRequiredView(source, 2131230781, "field 'ivSafeBack'");
    target.ivSafeBack = finder.castView(view, 2131230781, "field 'ivSafeBack'");
    view = finder.findRequiredView(source, 2131230887, "field 'mBgMusicSwitch'");
    target.mBgMusicSwitch = finder.castView(view, 2131230887, "field 'mBgMusicSwitch'");
    view = finder.findRequiredView(source, 2131230886, "field 'mGameEffectSwitch'");
    target.mGameEffectSwitch = finder.castView(view, 2131230886, "field 'mGameEffectSwitch'");
    view = finder.findRequiredView(source, 2131231193, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131231193, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.btnChangeMusic = null;
    target.btnChangeEffect = null;
    target.ivSafeBack = null;
    target.mBgMusicSwitch = null;
    target.mGameEffectSwitch = null;
    target.tvTitle = null;
  }
}
