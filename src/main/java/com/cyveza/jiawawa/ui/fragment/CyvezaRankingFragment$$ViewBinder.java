/*
 * Binds the twelve annotated views of CyvezaRankingFragment: the list, the avatar, name and code
 * views for the top three places, and the two tab titles. Each id is looked up under source, cast
 * to the field's type and stored on target. A missing id or a wrong type fails with an error
 * carrying the quoted field description. unbind sets the same twelve fields back to null, so both
 * methods must change together when a field is added or removed.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaRankingFragment$$ViewBinder<T extends CyvezaRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list comes first, then the nine podium views in first, second, third order, and finally
    // the two titles.
    view = finder.findRequiredView(source, R.id.rank_recycleview, "field 'mRankRecycleview'");
    target.mRankRecycleview = finder.castView(view, R.id.rank_recycleview, "field 'mRankRecycleview'");
    view = finder.findRequiredView(source, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
    target.ivAvatarFirst = finder.castView(view, R.id.iv_avatar_first, "field 'ivAvatarFirst'");
    view = finder.findRequiredView(source, R.id.tv_name_first, "field 'tvNameFirst'");
    target.tvNameFirst = finder.castView(view, R.id.tv_name_first, "field 'tvNameFirst'");
    view = finder.findRequiredView(source, R.id.tv_code_first, "field 'tvCodeFirst'");
    target.tvCodeFirst = finder.castView(view, R.id.tv_code_first, "field 'tvCodeFirst'");
    view = finder.findRequiredView(source, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
    target.ivAvatarSecond = finder.castView(view, R.id.iv_avatar_second, "field 'ivAvatarSecond'");
    view = finder.findRequiredView(source, R.id.tv_name_second, "field 'tvNameSecond'");
    target.tvNameSecond = finder.castView(view, R.id.tv_name_second, "field 'tvNameSecond'");
    view = finder.findRequiredView(source, R.id.tv_code_second, "field 'tvCodeSecond'");
    target.tvCodeSecond = finder.castView(view, R.id.tv_code_second, "field 'tvCodeSecond'");
    view = finder.findRequiredView(source, R.id.iv_avatar_third, "field 'ivAvatarThird'");
    target.ivAvatarThird = finder.castView(view, R.id.iv_avatar_third, "field 'ivAvatarThird'");
    view = finder.findRequiredView(source, R.id.tv_name_third, "field 'tvNameThird'");
    target.tvNameThird = finder.castView(view, R.id.tv_name_third, "field 'tvNameThird'");
    view = finder.findRequiredView(source, R.id.tv_code_third, "field 'tvCodeThird'");
    target.tvCodeThird = finder.castView(view, R.id.tv_code_third, "field 'tvCodeThird'");
    view = finder.findRequiredView(source, R.id.tv_catch_title, "field 'tvCatchTitle'");
    target.tvCatchTitle = finder.castView(view, R.id.tv_catch_title, "field 'tvCatchTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_title, "field 'tvPayTitle'");
    target.tvPayTitle = finder.castView(view, R.id.tv_pay_title, "field 'tvPayTitle'");
  }

  @Override
  public void unbind(T target) {
    // After this, any access to these views before a new bind meets null.
    target.mRankRecycleview = null;
    target.ivAvatarFirst = null;
    target.tvNameFirst = null;
    target.tvCodeFirst = null;
    target.ivAvatarSecond = null;
    target.tvNameSecond = null;
    target.tvCodeSecond = null;
    target.ivAvatarThird = null;
    target.tvNameThird = null;
    target.tvCodeThird = null;
    target.tvCatchTitle = null;
    target.tvPayTitle = null;
  }
}
