/*
 * Binds the seven views of CyvezaCatchResultDialogFragment and nulls them on unbind. These are the
 * retry, cancel, share, advertise and share-to-win controls, the title and the result container.
 * Six are found by numeric ids and the title by its R constant; each required lookup fails with
 * the quoted field description if the view is absent.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaCatchResultDialogFragment$$ViewBinder<T extends CyvezaCatchResultDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns each found view into the field's declared type, so mCancel must be an
    // ImageView and mResultLayout a RelativeLayout in the layout.
    view = finder.findRequiredView(source, 2131231077, "field 'mRetry'");
    target.mRetry = finder.castView(view, 2131231077, "field 'mRetry'");
    view = finder.findRequiredView(source, 2131230788, "field 'mCancel'");
    target.mCancel = finder.castView(view, 2131230788, "field 'mCancel'");
    view = finder.findRequiredView(source, 2131231123, "field 'mShare'");
    target.mShare = finder.castView(view, 2131231123, "field 'mShare'");
    view = finder.findRequiredView(source, 2131230759, "field 'mAdvertise'");
    target.mAdvertise = finder.castView(view, 2131230759, "field 'mAdvertise'");
    // The title is looked up by R.id.title, which must match the field's
    // annotation.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131231076, "field 'mResultLayout'");
    target.mResultLayout = finder.castView(view, 2131231076, "field 'mResultLayout'");
    view = finder.findRequiredView(source, 2131231128, "field 'mShareToWin'");
    target.mShareToWin = finder.castView(view, 2131231128, "field 'mShareToWin'");
  }

  /**
   * Clears the same seven fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mRetry = null;
    target.mCancel = null;
    target.mShare = null;
    target.mAdvertise = null;
    target.mTitle = null;
    target.mResultLayout = null;
    target.mShareToWin = null;
  }
}
