/*
 * Connects CyvezaAgreementDialogFragment's layout container, read link, refuse button and accept
 * button to the inflated layout; unbind nulls the same four fields.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaAgreementDialogFragment$$ViewBinder<T extends CyvezaAgreementDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing, and castView converts
    // the view to the field's type, so the layout and field types must agree.
    view = finder.findRequiredView(source, 2131230760, "field 'mAgreementLayout'");
    target.mAgreementLayout = finder.castView(view, 2131230760, "field 'mAgreementLayout'");
    view = finder.findRequiredView(source, 2131231200, "field 'mToRead'");
    target.mToRead = finder.castView(view, 2131231200, "field 'mToRead'");
    view = finder.findRequiredView(source, 2131231201, "field 'mToRefuse'");
    target.mToRefuse = finder.castView(view, 2131231201, "field 'mToRefuse'");
    view = finder.findRequiredView(source, 2131231195, "field 'mToAccept'");
    target.mToAccept = finder.castView(view, 2131231195, "field 'mToAccept'");
  }

  @Override public void unbind(T target) {
    target.mAgreementLayout = null;
    target.mToRead = null;
    target.mToRefuse = null;
    target.mToAccept = null;
  }
}
