/*
 * Shows the logged-in user's profile and coin balance, with a menu of entries that lead to other
 * screens. initView sets up the toolbar, wires the click and refresh listeners, fills the header
 * from the user cached in UserManager and registers the fragment as a UserManager listener.
 * onUserChanged then either refreshes the header or sends the app back to login when the user
 * becomes null. Each resume also requests reward ad data through ApiService, and
 * RewardAdLoadCallback handles the result on the main thread. onDestroy removes the listener
 * registration made in initView.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.entity.UserEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.activity.CyvezaInputInviteCodeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyCoinHistoryActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyCouponActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyInviteCodeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSettingActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.bumptech.glide.Glide;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的
 */

public class CyvezaMineFragment extends LazyFragment implements View.OnClickListener,
        UserManager.UserListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_advertise)
    RelativeLayout btnAdvertise;
    @Bind(R.id.img_split)
    ImageView imgSplit;
    @Bind(R.id.btn_bind_invite_code)
    RelativeLayout btnBindInviteCode;
    @Bind(R.id.btn_my_invite_code)
    RelativeLayout btnMyInviteCode;
    @Bind(R.id.btn_my_coupon)
    RelativeLayout btnMyCoupon;
    @Bind(R.id.btn_my_service)
    RelativeLayout btnMyService;
    @Bind(R.id.btn_coin_record)
    RelativeLayout btnCoinRecord;
    @Bind(R.id.btn_normal_question)
    RelativeLayout btnNormalQuestion;
    @Bind(R.id.btn_pay)
    RelativeLayout btnPay;
    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;

    @Bind(R.id.rf_layout)
    SwipeRefreshLayout mRefreshLayout;

    int rewardAmount;
    int advDayLimit;
    String rewardUnit;

    String adPosId;

    RewardVideoAD rewardVideoAd;

    /**
     * Fills name, avatar, coin count and invite code from the cached user. When no user is cached
     * it asks UserManager to reload instead, and the views are filled later, when onUserChanged
     * receives a non-null user. The question entry's visibility is set in both cases.
     */
    private void updateUserInfo() {
        UserEntity userEntity = UserManager.getInstance().getUser();
        if (userEntity != null) {
            // The user_online_id format receives the nickname first and the id second.
            tvName.setText(String.format(activity.getResources()
                    .getString(R.string.user_online_id), userEntity.nickname, userEntity.id));
            Glide.with(this).load(userEntity.avatar).into(ivIcon);
            tvMoney.setText(String.format(getString(R.string.coin_num), userEntity.total_coin));
            // String.valueOf is needed because setText with a bare int would be read as a string
            // resource id.
            tvInviteCode.setText(String.valueOf(userEntity.id));
        } else {
            //加载用户信息
            UserManager.getInstance().refreshUser();
        }
        ShareEntity share = UserManager.getInstance().getCachedShare();
        // The question entry is shown only when a cached share exists and its new_customer text is
        // non-null and non-empty. If any of these three checks fails, the entry is hidden.
        if (share == null || share.getNew_customer() == null || share.getNew_customer().equalsIgnoreCase("")) {
            btnNormalQuestion.setVisibility(View.GONE);
        } else {
            btnNormalQuestion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The menu entries are routed to onClick by view id. The refresh layout and the advertise
     * entry each get their own listener object holding this fragment, so onClick has no case for
     * them. imgSplit gets no listener.
     */
    private void bindListeners() {
        //点击事件
        btnBindInviteCode.setOnClickListener(this);
        btnMyInviteCode.setOnClickListener(this);
        btnMyCoupon.setOnClickListener(this);
        btnMyService.setOnClickListener(this);
        btnCoinRecord.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        btnNormalQuestion.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        btnAdvertise.setOnClickListener(new MineAdClickListener(this));
    }

    private void setupToolbar() {
        mToolbar.setTitle("");
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onUserVisible() {
       // Reloads the user each time the fragment becomes visible again, so the header can pick up
       // changes made on other screens.
       UserManager.getInstance().refreshUser();
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        // The toolbar and listeners are set up before the first fill. Registration as a user
        // listener comes last, after the header already shows whatever user is cached.
        setupToolbar();
        bindListeners();
        // 加载用户信息
        updateUserInfo();
        // 获取用户变化广播
        UserManager.getInstance().addListener(this);
    }

    public void loadRewardAd() {
        // Builds the service and sends the token, channel and app version code. The request runs
        // on the io scheduler and its result goes to RewardAdLoadCallback on the main thread,
        // where views may be touched.
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        String token = UserManager.getInstance().getAppToken();
        apiService.getOtherVipQueue(token, PreferenceStore.getInstance().getChannel(),
                AppUpdateUtils.getAppVersionCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RewardAdLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen issues a fresh request.
        loadRewardAd();
    }

    @Override
    public void onClick(View view) {
        // Each case opens one screen. Ids without a case, such as the advertise entry, fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.btn_bind_invite_code:
                // 填写邀请码奖励
                openActivity(CyvezaInputInviteCodeActivity.class);
                break;
            case R.id.btn_my_invite_code: {
                // 我的邀请码
                openActivity(CyvezaMyInviteCodeActivity.class);
                break;
            }
            case R.id.btn_coin_record: {
                // 游戏币记录
                openActivity(CyvezaMyCoinHistoryActivity.class);
                break;
            }
            case R.id.btn_my_coupon: {
                //我的代金卷
                Bundle bundle = new Bundle();
                // The coupon screen receives its default type under its own key.
                bundle.putInt(CyvezaMyCouponActivity.couponTypeKey, CyvezaMyCouponActivity.defaultType);
                openActivity(CyvezaMyCouponActivity.class, bundle);
                break;
            }
            case R.id.btn_pay: {
                //付费
                NavigationUtils.openPayWeb(getActivity());
                break;
            }
            case R.id.btn_my_service: {
                // Opens the web screen with 0, the service title and a fixed service page address.
                CyvezaWebActivity.start(getActivity(), 0,
                        getString(R.string.title_my_service),
                        "http://wap.clawgame.example/service.html");
                break;
            }
            case R.id.btn_normal_question: {
                //常见问题
                NavigationUtils.openNewCustomerWeb(getActivity());
                break;
            }
            case R.id.tv_setting: {
                //设置
                openActivity(CyvezaSettingActivity.class);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除注册
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onUserChanged(UserEntity userEntity) {
        // The callback can arrive after the host has started closing. In that case it is ignored,
        // so no views or activities are touched.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (userEntity != null) {
            updateUserInfo();
        } else {
            // A null user is treated as an expired login: the login screen opens, the host
            // activity finishes and the login_expiry message is shown.
            startActivity(new Intent(getActivity(), CyvezaLoginActivity.class));
            getActivity().finish();
            showToast(R.string.login_expiry);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

}
