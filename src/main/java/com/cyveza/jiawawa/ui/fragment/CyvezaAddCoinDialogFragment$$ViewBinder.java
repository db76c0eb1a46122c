/*
 * Connects CyvezaAddCoinDialogFragment's seven view fields to the inflated layout and releases
 * them again. bind looks up each required view by its id under source and casts it to the field's
 * declared type. unbind sets the same seven fields back to null, so the fragment keeps no views
 * after teardown.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaAddCoinDialogFragment$$ViewBinder<T extends CyvezaAddCoinDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id here must exist in the layout.
    view = finder.findRequiredView(source, 2131230752, "field 'btnRecharge'");
    target.btnRecharge = finder.castView(view, 2131230752, "field 'btnRecharge'");
    view = finder.findRequiredView(source, 2131230751, "field 'btnAdvertise'");
    target.btnAdvertise = finder.castView(view, 2131230751, "field 'btnAdvertise'");
    view = finder.findRequiredView(source, 2131230750, "field 'textAdvertiseNote'");
    target.textAdvertiseNote = finder.castView(view, 2131230750, "field 'textAdvertiseNote'");
    view = finder.findRequiredView(source, 2131230753, "field 'btnShare'");
    target.btnShare = finder.castView(view, 2131230753, "field 'btnShare'");
    view = finder.findRequiredView(source, 2131230754, "field 'textShareNote'");
    target.textShareNote = finder.castView(view, 2131230754, "field 'textShareNote'");
    view = finder.findRequiredView(source, 2131230755, "field 'imgSplitSecond'");
    target.imgSplitSecond = finder.castView(view, 2131230755, "field 'imgSplitSecond'");
    view = finder.findRequiredView(source, 2131230756, "field 'imgSplitThird'");
    target.imgSplitThird = finder.castView(view, 2131230756, "field 'imgSplitThird'");
  }

  /**
   * Must null exactly the fields that bind assigns; a field added there but left out here keeps
   * its view.
   */
  @Override public void unbind(T target) {
    target.btnRecharge = null;
    target.btnAdvertise = null;
    target.textAdvertiseNote = null;
    target.btnShare = null;
    target.textShareNote = null;
    target.imgSplitSecond = null;
    target.imgSplitThird = null;
  }
}
