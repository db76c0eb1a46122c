/*
 * Hosts the tab pager and also runs sign-in, reward-video and mandatory-update checks. initData
 * registers this activity as a user listener, builds the tabs and requests the reward-video queue.
 * Each onResume locks the slider, handles either a pending push payload or the update check, and
 * then requests sign-in status. Network replies are handed to callback classes built with this
 * activity. Leaving takes two back presses within the window that AppUtils.isExpired checks, and
 * then it closes every activity.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.MainTabPagerAdapter;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.MainTabEntity;
import com.cyveza.jiawawa.modle.entity.SigninSuccessEntity;
import com.cyveza.jiawawa.modle.entity.UserEntity;
import com.cyveza.jiawawa.modle.manager.AppManager;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.fragment.CyvezaCircleFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaHomeFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaMineFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaSignInDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaSignInSucDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaWareHouseFragment;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.google.gson.Gson;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Host screen with four tabs: home, warehouse, mine and circle. It finishes itself when the user
 * becomes null.
 */
public class CyvezaMainActivity extends BaseActivity implements UserManager.UserListener {


    @Bind(R.id.tab_layout_home)
    TabLayout mTabLayoutHome;
    @Bind(R.id.vp_home)
    ViewPager mViewPagerHome;

    String pendingTitle;
    String pendingUrl;

    RewardVideoAD rewardVideoAd;
    String adPosId;
    String rewardName;
    int rewardAmount;
    int dayLimit;

    /**
     * Millisecond timestamp of the back press that last showed the exit warning; it is 0 until the
     * first such press.
     */
    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_activity_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return true;
    }

    /**
     * When an update is mandatory, posts UpdateDialogRunnable on the pager to run 1000 ms later
     * and returns false. Otherwise it returns true without scheduling anything.
     */
    private boolean checkMustUpdate() {
        if (AppUpdateUtils.isMustUpdate()) {
            mViewPagerHome.postDelayed(new UpdateDialogRunnable(this), 1000L);
            return false;
        }
        return true;
    }

    /**
     * The order here fixes the page indices: 0 is home, 1 is warehouse, 2 is mine. selectTab uses
     * these indices. 3 is the player-show circle.
     */
    private void setupTabs() {
        // Each entry pairs a title string, a selector icon and a fragment, and every call creates
        // new fragment instances.
        List<MainTabEntity> entities = new ArrayList<>();
        entities.add(new MainTabEntity(R.string.tab_home, R
                .drawable.selector_main_tab_home_icon, new CyvezaHomeFragment()));
        entities.add(new MainTabEntity(R.string
                .tab_warehouse, R.drawable.selector_main_tab_warehouse_icon, new CyvezaWareHouseFragment()));
        entities.add(new MainTabEntity(R.string.tab_mine, R
                .drawable.selector_main_tab_mine_icon, new CyvezaMineFragment()));
        entities.add(new MainTabEntity(R.string.tab_circle, R.drawable.selector_main_tab_circle_icon, new CyvezaCircleFragment()));

        MainTabPagerAdapter adapter = new MainTabPagerAdapter(this, getSupportFragmentManager(), entities);
        mViewPagerHome.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, and the loop below relies on that
        // when it calls getTabAt(i) for every entry index.
        mTabLayoutHome.setupWithViewPager(mViewPagerHome);
        for (int i = 0; i < entities.size(); i++) {
            TabLayout.Tab tab = mTabLayoutHome.getTabAt(i);
            // Replaces the default tab view with the custom layout, then fills that layout's text
            // and icon from the matching entity.
            tab.setCustomView(R.layout.cyveza_item_main_bottom_tab_layout);
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_text);
            ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.iv_tab_icon);
            tabText.setText(entities.get(i).getTabTextId());
            // The icon is a selector passed as the second constructor argument.
            imageView.setImageResource(entities.get(i).getTabIconId());
        }
        // The listener is attached only after every custom view is in place, and the pager then
        // starts on page 0.
        mTabLayoutHome.setOnTabSelectedListener(new MainTabSelectListener(this));
        mViewPagerHome.setCurrentItem(0);

    }

    private void initView() {
        UserManager.getInstance().addListener(this);
        setupTabs();
        loadRewardVideo();
    }

    /**
     * Runs on every onResume, so sign-in status is fetched again each time the screen comes back;
     * SignInCallback receives this activity.
     */
    public void loadSignInStatus() {
        ApiClient.getInstance().create(ApiService.class)
                .checkSignin(UserManager.getInstance().getAppToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SignInCallback(CyvezaMainActivity.this));
    }

    int retryCount;
    int rewardCount;

    /**
     * Sends the app token, the stored channel and the app's version code to getOtherVipQueue, and
     * RewardVideoCallback handles the reply.
     */
    public void loadRewardVideo() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.getOtherVipQueue(UserManager.getInstance().getAppToken(), PreferenceStore.getInstance().getChannel()
                , AppUpdateUtils.getAppVersionCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RewardVideoCallback(this));
    }

    /**
     * Requests the sign-in index for the current token; SignInResultCallback handles the reply.
     */
    public void claimSignInReward() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.fetchSignIndex(UserManager.getInstance().getAppToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SignInResultCallback(this));
    }


    /**
     * Switches pages without the scroll animation; tab is a page index in the order built by
     * setupTabs.
     */
    public void selectTab(int tab) {
        mViewPagerHome.setCurrentItem(tab, false);
    }

    @Override
    public void onBackPressed() {
        // A first press, or a press after the window has passed, only shows the warning and
        // records the time. A second press inside the window schedules a notification, disconnects
        // the web socket and finishes all activities through AppManager, not just this one.
        if (AppUtils.isExpired(lastBackPressTime)) {
            Toast.makeText(this.getApplicationContext(), R.string.exit_warn, Toast
                    .LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppUtils.scheduleNotification("com.cyveza.catchtoy.COME_NI_NOTIFICATION");
            WebSocketManager.getInstance().disconnect();
            AppManager.getInstance().finishAll();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        slider.lock();
        // A push payload takes the place of the update check on this resume. It is parsed from
        // JSON into an ActivityInfoEntity, handed to NavigationUtils and then cleared, so a later
        // resume does not handle it again.
        if (TextUtils.isEmpty(pushData)) {
            checkMustUpdate();
        } else {
            LogUtils.logDebug(currentClassName, "From push------>" + pushData);
            NavigationUtils.handleActivityEntity(this, new Gson().fromJson(pushData, ActivityInfoEntity.class));
            pushData = null;
        }
        loadSignInStatus();
    }

    @Override
    protected void initData(Bundle bundle) {
        initView();
    }

    private String pushData;

    @Override
    protected void readArguments(Bundle bundle) {
        // A missing "push_data" key leaves pushData null, which onResume treats the same as empty.
        pushData = bundle.getString("push_data");
    }

    @Override
    public void onUserChanged(UserEntity user) {
        // Only a null user matters here; any other user change needs no action in this screen.
        if (user == null) {
            finish();
        }
    }

    CyvezaSignInDialogFragment signInDialog;

    public void showSignInSuccess(SigninSuccessEntity signinSuccessEntity) {
        // The sign-in dialog is dismissed before the success dialog is added, so signInDialog must
        // be assigned before this runs.
        signInDialog.dismissAllowingStateLoss();
        CyvezaSignInSucDialogFragment fragment = CyvezaSignInSucDialogFragment
                .newInstance(signinSuccessEntity);
        // The success dialog goes through getFragmentManager, not the support manager used for the
        // tabs, and it is committed allowing state loss.
        if (!fragment.isAdded()) {
            getFragmentManager().beginTransaction().add(fragment, "signinSuc").commitAllowingStateLoss();
        }
    }

}
