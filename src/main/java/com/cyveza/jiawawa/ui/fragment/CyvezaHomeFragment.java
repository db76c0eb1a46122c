/*
 * Home screen, with a toolbar, an auto-scrolling banner of activities, a vertical scrolling
 * notification line, and a tab strip over a ViewPager with one page per room category. initView
 * first builds the views in setupViews, then loadData calls the presenter's loadBanners,
 * loadCategories, onTimeout and joinIndexRoom. The view callbacks showActivities, showCategories
 * and showNotification(NotificationDataEntity) fill the banner, the tabs and the notification
 * line. The first time the fragment becomes visible, a popup request is sent, and its result goes
 * to HomeActivityInfoCallback.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.ActivityBannerAdapter;
import com.cyveza.jiawawa.adapter.HomeCategoryPagerAdapter;
import com.cyveza.jiawawa.contract.HomeContentView;
import com.cyveza.jiawawa.contract.HomeContentPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;
import com.cyveza.jiawawa.modle.entity.NotificationDataEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.presenter.HomePresenter;
import com.cyveza.jiawawa.ui.widget.AutoScrollViewPager;
import com.cyveza.jiawawa.ui.widget.VerticalTextview;
import com.cyveza.jiawawa.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CyvezaHomeFragment extends BaseHomePresenterFragment<HomeContentPresenter> implements View.OnClickListener, HomeContentView {

    @Bind(R.id.left_notification)
    LinearLayout leftNotify;
    @Bind(R.id.right_notification)
    LinearLayout rightNotify;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapseToolbar;
    @Bind(R.id.tab_layout)
    XTabLayout mTabLayoutHome;
    @Bind(R.id.view_pager_home)
    ViewPager mViewPagerHome;
    @Bind(R.id.home_tip_view)
    RelativeLayout mTipView;
    @Bind(R.id.btn_audio_switch)
    ImageView tvAudioSwitch;
    @Bind(R.id.tv_notification)
    VerticalTextview tvNotification;

    private ActivityBannerAdapter bannerAdapter;
    @Bind(R.id.activity_banner)
    AutoScrollViewPager mBannerPager;
    /**
     * Created in initBanner and refilled in place by showActivities, which uses it before the
     * adapter does.
     */
    private List<ActivityInfoEntity> activityList;

    final void loadData() {
        getPresenter().loadBanners();
        getPresenter().loadCategories();
        getPresenter().onTimeout();
        getPresenter().joinIndexRoom();
    }

    private void setupViews() {
        initToolbar();
        initBanner();
        showNotification();

    }


    /**
     * Sends a popup request with the user's app token, once, from onFirstUserVisible. The request is
     * subscribed on Schedulers.io(), and the result reaches HomeActivityInfoCallback on the
     * main thread.
     */
    private void loadActivities() {
        ApiClient.getInstance().create(ApiService.class).getPopup(UserManager.getInstance().getAppToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeActivityInfoCallback(this));
    }

    private void initBanner() {

        mBannerPager.setInterval(3000l);
        mBannerPager.setAutoScrollDurationFactor(6.5);
        bannerAdapter = new ActivityBannerAdapter(getActivity());
        mBannerPager.setAdapter(bannerAdapter);
        mBannerPager.startAutoScroll();
        // activityList only exists after this line, so showActivities cannot run before initBanner
        // without a NullPointerException.
        activityList = new ArrayList<>();
    }

    private void initToolbar() {
        mToolbar.setTitle("");
        mToolbar.inflateMenu(R.menu.cyveza_menu_home);
        // The menu is inflated straight into the toolbar. Clicks on its items go to
        // HomeMenuItemListener through the toolbar's own listener.
        setHasOptionsMenu(true);
        mToolbar.setNavigationIcon(R.drawable.ic_category_btn);
        // A tap on the navigation icon goes to HomeSwitchTabListener, which is given this
        // fragment.
        mToolbar.setNavigationOnClickListener(new HomeSwitchTabListener(this));
        mToolbar.setOnMenuItemClickListener(new HomeMenuItemListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected View getLoadingTargetView() {
        return mTipView;
    }

    @Override
    protected void initView() {
        // setupViews must come first, because the presenter results started by loadData use
        // bannerAdapter, activityList and the tab views that setupViews creates.
        setupViews();
        loadData();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        loadActivities();
    }

    @Override
    protected void onFirstUserInvisible() {
        LogUtils.logDefault("Home onFirstUserInvisible!!!!!");
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @NonNull
    @Override
    public HomeContentPresenter createPresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public void showCategories(List<HomeRoomCategoryEntity> categoryEntities) {
        hideLoading();
        // Fewer than 5 categories give fixed tabs, and 5 or more give scrollable tabs. For example,
        // 4 categories use fixed tabs.
        if (categoryEntities.size() < 5) {
            mTabLayoutHome.setTabMode(XTabLayout.MODE_FIXED);
        } else {
            mTabLayoutHome.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        // The child fragment manager ties the category pages' lifecycle to this fragment rather
        // than to the activity.
        HomeCategoryPagerAdapter categoryPagerAdapter =
                new HomeCategoryPagerAdapter(getActivity(), getChildFragmentManager(),
                        categoryEntities);
        mViewPagerHome.setAdapter(categoryPagerAdapter);
        mTabLayoutHome.setupWithViewPager(mViewPagerHome);
        // A single category hides the tab strip. Any other count, zero included, shows it.
        if (categoryEntities.size() == 1) {
            mTabLayoutHome.setVisibility(View.GONE);
        } else {
            mTabLayoutHome.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_fragment_home;
    }


    /**
     * Called once from setupViews. It sets up the notification view and seeds it with the welcome
     * text, and the showNotification(NotificationDataEntity) overload later adds the server
     * messages to the same view.
     */
    public void showNotification() {
        tvNotification.setTextStyle(16, 0, context.getResources().getColor(R.color.md_blue_grey_700));
        tvNotification.setTextStillTime(3000);
        tvNotification.setAnimTime(300);
        tvNotification.reset();

        // The welcome line is added only for a logged-in user. The nickname is formatted into it,
        // and the app name is appended.
        if (UserManager.getInstance().getUser() != null) {
            tvNotification.addText(String.format(context.getResources().getString(R.string.msg_notify_user_welcome), UserManager.getInstance().getUser().nickname) + context.getResources().getString(R.string.app_name));
        }
    }

    @Override
    public void showLoading() {
        // Nothing is shown here directly; the only effect is to install HomeReloadClickListener
        // through setRetryListener.
        setRetryListener(new HomeReloadClickListener(this));
    }

    @Override
    public void showActivities(List<ActivityInfoEntity> activities) {

        // The same list object is cleared and refilled on every call. An empty result skips
        // setBanners, so the adapter keeps the banners from the previous call.
        activityList.clear();
        activityList.addAll(activities);
        if (activityList.size() != 0) {
            bannerAdapter.setBanners(activityList);
        }


    }

    @Override
    public LinearLayout[] getTabLayouts() {
        // A new two-element array is returned on each call, with the left notification first.
        return new LinearLayout[]{leftNotify, rightNotify};
    }

    @Override
    public void showNotification(NotificationDataEntity entity) {
        StringBuilder builder = new StringBuilder();
        // Only messages of type 0 are joined, with no separator between them. The full-width
        // exclamation mark is appended even when nothing matches, so a list with only other types
        // adds just "！".
        for (NotificationDataEntity.DataBean.MessageBean messageBean : entity.getData().getMessage()) {
            if (messageBean.getType()==0)
                builder.append(messageBean.getContent());
        }
        tvNotification.addText(builder.toString() + "！");
    }
}
