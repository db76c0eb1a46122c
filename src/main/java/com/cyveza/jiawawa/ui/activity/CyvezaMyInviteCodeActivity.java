/*
 * Shows the current user's invite code and avatar and starts an invite share. initData first wires
 * the toolbar and both share views and fills the code and avatar from UserManager. It then sends
 * the invite request, whose result reaches InviteInfoCallback on the main thread.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the user's invite code and avatar and offers two share targets. Invite stats are fetched
 * through ApiService.
 */
public class CyvezaMyInviteCodeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_invite_code)
    TextView tvInviteCode;

    @Bind(R.id.share_to_circle)
    LinearLayout mShareToCircle;

    @Bind(R.id.share_to_friend)
    LinearLayout mShareToFriend;

    @Bind(R.id.tv_invite_user)
    TextView tvInviteUserNum;
    @Bind(R.id.tv_invite_reward_num)
    TextView tvInviteCouponNum;
    @Bind(R.id.user_avatar)
    ImageView ivIcon;
    @Bind(R.id.share_tips)
    TextView tvTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invite_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView runs first, so views and listeners are ready before any response is handled.
        initView();
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        // Subscribes on the IO scheduler and observes on the main thread, so the callback, which
        // is given this activity, can update views.
        ApiClient.getInstance().create(ApiService.class)
                .fetchInviteInfo(UserManager.getInstance().getAppToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteInfoCallback(this));
    }

    private void initView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        mShareToCircle.setOnClickListener(this);
        mShareToFriend.setOnClickListener(this);
        // With no user, the code and avatar keep whatever the layout shows. The user is fetched
        // again for each field rather than held in a local.
        if (UserManager.getInstance().getUser() != null) {
            tvInviteCode.setText(UserManager.getInstance().getUser().id);
            // Glide.with(this) ties the avatar load to this activity's lifecycle.
            Glide.with(this).load(UserManager.getInstance().getUser().avatar).into(ivIcon);
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is on the toolbar navigation and both share views. Any id other than the
        // two share ids, which here means the navigation button, goes back.
        switch (v.getId()) {
            case R.id.share_to_circle:
                // The second argument picks the target: 1 for the circle view, 0 for the friend
                // view. Both pass the same timestamped "invite" value.
                NavigationUtils.shareInvite(this, 1, NavigationUtils.appendTimestamp("invite"));
                break;
            case R.id.share_to_friend:
                NavigationUtils.shareInvite(this, 0, NavigationUtils.appendTimestamp("invite"));
                break;
            default:
                onBackPressed();
                break;
        }
    }
}
