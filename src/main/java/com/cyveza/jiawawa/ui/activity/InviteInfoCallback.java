package com.cyveza.jiawawa.ui.activity;

import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.cyveza.jiawawa.modle.entity.InviteInfoEntity;
import com.cyveza.jiawawa.net.GenericObserver;

/**
 * Fills the invite-code screen from the invite-info response and styles the numbers inside the two
 * summary texts.
 */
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
        // The response can arrive after the screen has closed, so views are touched only while the
        // activity is still alive.
        if(!activity.isDestroyed() && !activity.isFinishing()) {
            activity.tvTips.setText(inviteInfoEntity.getCopywriting());
            String s = String.format(activity.getResources().getString(2131624180), new Object[] {
                Integer.valueOf(inviteInfoEntity.getInvite_num())
            });
            String couponText = String.format(activity.getResources().getString(2131624181), new Object[] {
                Integer.valueOf(inviteInfoEntity.getCoin_num()), Integer.valueOf(inviteInfoEntity.getCoupon_num())
            });
            // These string forms are used only for their lengths when working out span offsets.
            String s1 = (new StringBuilder()).append("").append(inviteInfoEntity.getInvite_num()).toString();
            String s2 = (new StringBuilder()).append("").append(inviteInfoEntity.getCoupon_num()).toString();
            String s3 = (new StringBuilder()).append("").append(inviteInfoEntity.getCoin_num()).toString();
            // The numbers inside the formatted texts get their own text appearance
            SpannableString spannablestring = new SpannableString(s);
            // These offsets assume the template puts the invite number right after 4 characters.
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With invite_num 12, [0,4) is plain,
            // [4,6) is the number and [6,end) is plain.
            spannablestring.setSpan(new TextAppearanceSpan(activity.context, 2131689878), 0, 4, 33);
            spannablestring.setSpan(new TextAppearanceSpan(activity.context, 2131689879), 4, 4 + s1.length(), 33);
            spannablestring.setSpan(new TextAppearanceSpan(activity.context, 2131689878), 4 + s1.length(), spannablestring.length(), 33);
            activity.tvInviteUserNum.setText(spannablestring, android.widget.TextView.BufferType.SPANNABLE);
            SpannableString spannablestring1 = new SpannableString(couponText);
            // The coin count starts after 3 characters and the coupon count starts 3 characters
            // after it, the same order as the couponText arguments. With coin 100 and coupon 2,
            // the coin is at [3,6) and the coupon at [9,10).
            spannablestring1.setSpan(new TextAppearanceSpan(activity.context, 2131689878), 0, 3, 33);
            spannablestring1.setSpan(new TextAppearanceSpan(activity.context, 2131689879), 3, 3 + s3.length(), 33);
            spannablestring1.setSpan(new TextAppearanceSpan(activity.context, 2131689878), 3 + s3.length(), 6 + s3.length(), 33);
            spannablestring1.setSpan(new TextAppearanceSpan(activity.context, 2131689879), 6 + s3.length(), 6 + (s3.length() + s2.length()), 33);
            SpannableString spannablestring2 = spannablestring1;
            int j = s3.length();
            int k = s2.length();
            int l = 6 + (j + k);
            int i1 = spannablestring2.length();
            TextAppearanceSpan textappearancespan = new TextAppearanceSpan(activity.context, 2131689878);
            spannablestring2.setSpan(textappearancespan, l, i1, 33);
            activity.tvInviteCouponNum.setText(spannablestring2, android.widget.TextView.BufferType.SPANNABLE);
        }
    }
}
