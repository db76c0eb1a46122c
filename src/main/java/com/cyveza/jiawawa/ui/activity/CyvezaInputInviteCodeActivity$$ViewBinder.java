/*
 * Binds and releases the seven view fields of the invite-code screen. bind looks up each required
 * view in the source by its id, casts it to the field's type and stores it on the target. unbind
 * sets every one of those fields back to null. The quoted field descriptions go with each lookup
 * so that a failing lookup or cast can report which field it was for.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaInputInviteCodeActivity$$ViewBinder<T extends CyvezaInputInviteCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each find is followed at once by a cast that uses
        // the same id and description, so the pairs must stay matched when a field is added or
        // renamed.
        View view;
        view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131230872, "field 'mInviteCode'");
        target.mInviteCode = finder.castView(view, 2131230872, "field 'mInviteCode'");
        view = finder.findRequiredView(source, 2131230785, "field 'mConfirm'");
        target.mConfirm = finder.castView(view, 2131230785, "field 'mConfirm'");
        view = finder.findRequiredView(source, 2131231234, "field 'tvTips'");
        target.tvTips = finder.castView(view, 2131231234, "field 'tvTips'");
        view = finder.findRequiredView(source, 2131231233, "field 'tvBind'");
        target.tvBind = finder.castView(view, 2131231233, "field 'tvBind'");
        view = finder.findRequiredView(source, 2131231281, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, 2131231281, "field 'ivIcon'");
        view = finder.findRequiredView(source, 2131231232, "field 'tvInviteTips'");
        target.tvInviteTips = finder.castView(view, 2131231232, "field 'tvInviteTips'");
    }

    @Override
    public void unbind(T target) {
        // This list mirrors bind field for field, so a field added there must also be nulled here,
        // or the target keeps a reference to a view from a dead hierarchy.
        target.mToolbar = null;
        target.mInviteCode = null;
        target.mConfirm = null;
        target.tvTips = null;
        target.tvBind = null;
        target.ivIcon = null;
        target.tvInviteTips = null;
    }
}
