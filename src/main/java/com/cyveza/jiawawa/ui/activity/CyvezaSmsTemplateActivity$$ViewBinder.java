/*
 * Binds the template screen's toolbar, save label and list fields by id through the ButterKnife
 * Finder, which throws if a view is missing or of another type. unbind clears the three fields to
 * null.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaSmsTemplateActivity$$ViewBinder<T extends CyvezaSmsTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231174, "field 'mTemplateSave'");
    target.mTemplateSave = finder.castView(view, 2131231174, "field 'mTemplateSave'");
    view = finder.findRequiredView(source, 2131231173, "field 'mTempleteList'");
    target.mTempleteList = finder.castView(view, 2131231173, "field 'mTempleteList'");
  }

  /**
   * After this, all three bound fields are null, so no view code may use them.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTemplateSave = null;
    target.mTempleteList = null;
  }
}
