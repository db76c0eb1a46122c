/*
 * Receives the invite summary for CyvezaMyInviteCodeActivity and writes it into that activity's
 * tip, invite count and reward views. The counts are styled by character offsets. Each formatted
 * template is split into plain and highlighted ranges, and their positions depend on how many
 * digits each number has. Nothing is drawn once the activity is finishing or destroyed.
 */
package com.cyveza.jiawawa.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.InviteInfoEntity;
import com.cyveza.jiawawa.net.GenericObserver;

class InviteInfoCallback extends GenericObserver<InviteInfoEntity> {
    final CyvezaMyInviteCodeActivity activity;

    InviteInfoCallback(CyvezaMyInviteCodeActivity cyvezaMyInviteCodeActivity) {
        activity = cyvezaMyInviteCodeActivity;
    }

    @Override
    protected void handleMessage(String s) {

    }

    @Override
    protected void handleData(InviteInfoEntity inviteInfoEntity) {
        // The response may arrive after the user has left the screen, and touching the views is
        // then skipped.
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            activity.tvTips.setText(inviteInfoEntity.getCopywriting());
            String inviteText = String.format(activity.getResources().getString(R.string.invite_user_num), inviteInfoEntity.getInvite_num());
            String couponText = String.format(activity.getResources().getString(R.string.invite_reward_num), inviteInfoEntity.getCoin_num(), inviteInfoEntity.getCoupon_num());
            // The length of each number as decimal text gives the width of its highlighted range.
            String inviteNum = String.valueOf(inviteInfoEntity.getInvite_num());
            String couponNum = String.valueOf(inviteInfoEntity.getCoupon_num());
            String coinNum = String.valueOf(inviteInfoEntity.getCoin_num());
            // The numbers inside the formatted texts get their own text appearance
            SpannableString inviteSpan = new SpannableString(inviteText);
            // These offsets assume the template puts the invite number right after 4 characters.
            // With invite_num 12, [0,4) is plain, [4,6) is the number and [6,end) is plain.
            inviteSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextNormal), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inviteSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextHighlight), 4, 4 + inviteNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inviteSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextNormal), 4 + inviteNum.length(), inviteSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.tvInviteUserNum.setText(inviteSpan, android.widget.TextView.BufferType.SPANNABLE);
            SpannableString couponSpan = new SpannableString(couponText);
            // The reward template is taken to be 3 characters, the coin number, 3 characters, the
            // coupon number, then the rest. With coin 50 and coupon 2 this gives [0,3) plain,
            // [3,5) coin, [5,8) plain, [8,9) coupon and [9,end) plain. If a template is shorter
            // than these ends, setSpan throws.
            couponSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextNormal), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextHighlight), 3, 3 + coinNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextNormal), 3 + coinNum.length(), 6 + coinNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextHighlight), 6 + coinNum.length(), 6 + (coinNum.length() + couponNum.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponSpan.setSpan(new TextAppearanceSpan(activity.context, R.style.InviteTextNormal), 6 + (coinNum.length() + couponNum.length()), couponSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.tvInviteCouponNum.setText(couponSpan, android.widget.TextView.BufferType.SPANNABLE);
        }
    }
}
