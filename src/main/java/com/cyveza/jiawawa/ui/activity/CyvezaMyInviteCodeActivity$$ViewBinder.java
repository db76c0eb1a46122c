/*
 * Connects the invite activity's eight view fields to views in its layout and releases them. bind
 * finds each view by resource id, casts it to the field's declared type and assigns it. unbind
 * clears the same eight fields, and none of them may be used until bind runs again.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaMyInviteCodeActivity$$ViewBinder<T extends CyvezaMyInviteCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing or mistyped view stops bind here, with an error naming the field, and leaves
        // the later fields unset.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // Several field names differ from their ids: tvInviteCode reads btn_invite_code, and
        // ivIcon reads user_avatar. The cast follows the field's declared type, not the id.
        view = finder.findRequiredView(source, R.id.btn_invite_code, "field 'tvInviteCode'");
        target.tvInviteCode = finder.castView(view, R.id.btn_invite_code, "field 'tvInviteCode'");
        view = finder.findRequiredView(source, R.id.share_to_circle, "field 'mShareToCircle'");
        target.mShareToCircle = finder.castView(view, R.id.share_to_circle, "field 'mShareToCircle'");
        view = finder.findRequiredView(source, R.id.share_to_friend, "field 'mShareToFriend'");
        target.mShareToFriend = finder.castView(view, R.id.share_to_friend, "field 'mShareToFriend'");
        view = finder.findRequiredView(source, R.id.tv_invite_user, "field 'tvInviteUserNum'");
        target.tvInviteUserNum = finder.castView(view, R.id.tv_invite_user, "field 'tvInviteUserNum'");
        view = finder.findRequiredView(source, R.id.tv_invite_reward_num, "field 'tvInviteCouponNum'");
        target.tvInviteCouponNum = finder.castView(view, R.id.tv_invite_reward_num, "field 'tvInviteCouponNum'");
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.user_avatar, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.share_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.share_tips, "field 'tvTips'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.tvInviteCode = null;
        target.mShareToCircle = null;
        target.mShareToFriend = null;
        target.tvInviteUserNum = null;
        target.tvInviteCouponNum = null;
        target.ivIcon = null;
        target.tvTips = null;
    }
}
