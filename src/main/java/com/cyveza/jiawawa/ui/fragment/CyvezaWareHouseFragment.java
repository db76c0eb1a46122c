/*
 * Shows the user's dolls in a two-column grid that a DollListPresenter loads page by page. One
 * LoadDataScrollController is both the swipe-refresh listener and the scroll listener, and it is
 * given this fragment as its LoadListener. onRefresh and onLoadMore ask the presenter for the
 * first or next page and set the controller to loading. The presenter answers through showDoll,
 * showDollError or showDollEmpty, and each of these sets loading back to false. The list reloads
 * from the presenter each time the fragment becomes visible.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.MyDollAdapter;
import com.cyveza.jiawawa.contract.DollListPresenter;
import com.cyveza.jiawawa.contract.DollView;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.modle.presenter.DollPagedPresenter;
import com.cyveza.jiawawa.ui.activity.CyvezaGameHistoryActivity;
import com.cyveza.jiawawa.ui.widget.LoadDataScrollController;
import com.cyveza.jiawawa.utils.LogUtils;

import java.util.List;

public class CyvezaWareHouseFragment extends BasePresenterFragment<DollListPresenter>
    implements DollView, View.OnClickListener, LoadDataScrollController.LoadListener {
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.recycler_toys) RecyclerView mToysRecyclerView;
  @Bind(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
  @Bind(R.id.rl_tip_view) RelativeLayout rlTipView;
  @Bind(R.id.btn_player) TextView tvGameHistory;

  private MyDollAdapter adapter;
  private GridLayoutManager layoutManager;
  private LoadDataScrollController scrollController;

  /**
   * Must run after views are bound, because it uses mToysRecyclerView and mRefreshLayout; initView
   * calls it after initToolbar.
   */
  public void initRecyclerView() {
    layoutManager = new GridLayoutManager(getActivity(), 2);
    mToysRecyclerView.setLayoutManager(layoutManager);
    adapter = new MyDollAdapter();
    mToysRecyclerView.setAdapter(adapter);
    // Refresh and scroll events go to the same controller, so they share one loading flag.
    scrollController = new LoadDataScrollController(this);
    mRefreshLayout.setOnRefreshListener(scrollController);
    mToysRecyclerView.addOnScrollListener(scrollController);
  }

  public void initToolbar() {
    mToolbar.setTitle("");
    tvGameHistory.setOnClickListener(this);
  }

  public void initData() {

  }

  /**
   * Page 1 clears the adapter first, so it replaces the list, while later pages append to it. If
   * the list and the new page are both empty, only the loading view is hidden. Otherwise the
   * content is shown, the items are added along with the server's total count, and the tip text is
   * updated. For example, a page 1 with no items clears a full list and then takes the empty
   * branch.
   */
  @Override public void showDoll(int page, MyDollInfoEntity info) {
    if (page == 1){
      adapter.clear();
    }
    List<MyDollInfoEntity.WawaListBean> entity = info.getWawaList();
    if (adapter.getWawaList().size() == 0 && entity.size() == 0){
      hideLoading();
    } else {
      showContent();
      adapter.addWawas(entity, info.getPages().getTotalCount());
      adapter.setTip(info.getCopywriting());
    }
    mRefreshLayout.setRefreshing(false);
    scrollController.setLoading(false);
  }

  /**
   * Stops the spinner and the loading flag so another refresh or load can start; the message is
   * not shown.
   */
  @Override public void showDollError(String message) {
    mRefreshLayout.setRefreshing(false);
    scrollController.setLoading(false);
  }

  @Override public void showDollEmpty() {
    showToast(R.string.tip_load_no_data);
    scrollController.setLoading(false);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_player) {
      openActivity(CyvezaGameHistoryActivity.class);
    }
  }

  /**
   * The adapter is cleared before the presenter reloads, so old items disappear at once; loading
   * stays true until one of the show callbacks resets it.
   */
  @Override public void onRefresh() {
    adapter.clear();
    getPresenter().reloadDolls();
    scrollController.setLoading(true);
  }

  @Override public void onLoadMore() {
    LogUtils.logDefault("loadMore!!!");
    getPresenter().loadMoreDolls();
    scrollController.setLoading(true);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_warehouse;
  }

  /**
   * rlTipView is the view handed to the base class as the target of its loading display.
   */
  @Override protected View getLoadingTargetView() {
    return rlTipView;
  }

  @Override protected void initView() {
    initToolbar();
    initRecyclerView();
    initData();
  }

  @Override protected boolean isLazyLoad() {
    return false;
  }

  @Override protected void onFirstUserVisible() {
    LogUtils.logDebug(TAG, "onFirstUserVisible");
    getPresenter().reloadDolls();
  }

  @Override protected void onFirstUserInvisible() {

  }

  /**
   * Each return to visibility reloads from the start, and showDoll then clears the adapter for
   * page 1.
   */
  @Override protected void onUserVisible() {
    LogUtils.logDebug(TAG, "onUserVisible");
    getPresenter().reloadDolls();
  }

  @Override protected void onUserInvisible() {

  }

  @NonNull @Override public DollListPresenter createPresenter() {
    return new DollPagedPresenter(getActivity());
  }
}
