/*
 * Binds the start screen's background image and version text by id through the ButterKnife Finder,
 * casting each to its field type. unbind sets both fields back to null.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaStartActivity$$ViewBinder<T extends CyvezaStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231153, "field 'mStartBg'");
    target.mStartBg = finder.castView(view, 2131231153, "field 'mStartBg'");
    view = finder.findRequiredView(source, 2131231275, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, 2131231275, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.mStartBg = null;
    target.tvVersion = null;
  }
}
