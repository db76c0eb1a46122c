/*
 * Binds CyvezaSendPlayerShowActvitiy's toolbar, photo grid, length counter, text box and send
 * button to its fields by numeric id, and unbind sets all five back to null.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaSendPlayerShowActvitiy$$ViewBinder<T extends CyvezaSendPlayerShowActvitiy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
    // castView casts to the declared field type, so a layout view of a different type makes
    // binding fail here with the quoted field name rather than later in the activity.
    view = finder.findRequiredView(source, 2131231099, "field 'mPhotoRecycleView'");
    target.mPhotoRecycleView = finder.castView(view, 2131231099, "field 'mPhotoRecycleView'");
    view = finder.findRequiredView(source, 2131231252, "field 'tvContentLength'");
    target.tvContentLength = finder.castView(view, 2131231252, "field 'tvContentLength'");
    view = finder.findRequiredView(source, 2131231251, "field 'etContent'");
    target.etContent = finder.castView(view, 2131231251, "field 'etContent'");
    view = finder.findRequiredView(source, 2131231270, "field 'tvSend'");
    target.tvSend = finder.castView(view, 2131231270, "field 'tvSend'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPhotoRecycleView = null;
    target.tvContentLength = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
