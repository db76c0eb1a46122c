/*
 * Shows one doll category in a two-column grid and keeps the scroll spot across visibility
 * changes. newInstance stores the category type, and initView reads it and sets up the grid, a
 * DollItemAdapter and a pull-to-refresh listener. Each time the fragment becomes visible, the
 * adapter is cleared and the presenter loads that type again. Results come back through showDolls,
 * which fills the adapter, stops the refresh spinner and scrolls back to the spot
 * saveScrollPosition recorded when the fragment was hidden, or through showEmptyDolls. onActive
 * and onInactive hide and show the host's waiting dialog, so the host must be a BaseActivity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.DollItemAdapter;
import com.cyveza.jiawawa.callback.Lifecycle;
import com.cyveza.jiawawa.contract.CategoryContentView;
import com.cyveza.jiawawa.contract.CategoryContentPresenter;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;
import com.cyveza.jiawawa.modle.presenter.HomeDollListPresenter;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.utils.LogUtils;

import java.util.List;

public class CyvezaHomeDollListFragment extends BasePresenterFragment<CategoryContentPresenter>
        implements CategoryContentView, View.OnClickListener, Lifecycle {
    @Bind(R.id.toys_recycler_view)
    RecyclerView mToysRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tip_view)
    RelativeLayout mTipView;
    DollItemAdapter dollAdapter;
    int dollType;
    private GridLayoutManager layoutManager;
    /**
     * -1 means that nothing is saved. restoreScrollPosition scrolls only when both values are set,
     * and onFirstUserVisible resets both to -1.
     */
    int savedOffset = -1;
    int savedPosition = -1;


    private void restoreScrollPosition() {
        LogUtils.logDefault("CyvezaHomeDollListFragment==restore="
                +savedOffset+"_"+savedPosition);
        if (savedOffset != -1 && savedPosition != -1) {
            // The row holding item savedPosition is placed with its top savedOffset pixels from
            // the list top. For example, position 6 with offset -40 puts the row holding item 6
            // forty pixels above the top edge.
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
    }

    private void saveScrollPosition() {

        // getChildAt(0) is the first child laid out, so its getTop() is negative when the child is
        // partly scrolled off. If no child is attached, for example when the list is empty, the
        // previously saved values are kept.
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            savedOffset = topView.getTop();
            savedPosition = layoutManager.getPosition(topView);
        }
        LogUtils.logDefault("CyvezaHomeDollListFragment==save="
                +savedOffset+"_"+savedPosition);
    }

    public static CyvezaHomeDollListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("DOLL_FRAGEMENT_TYPE", type);
        CyvezaHomeDollListFragment frag = new CyvezaHomeDollListFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected View getLoadingTargetView() {
        return mTipView;
    }

    @Override
    protected void initView() {
        // The key must match the one newInstance writes, spelling included, or getInt returns its
        // default of 0.
        dollType = getArguments().getInt("DOLL_FRAGEMENT_TYPE");
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mToysRecyclerView.setLayoutManager(layoutManager);
        dollAdapter = new DollItemAdapter(activity, this);
        mToysRecyclerView.setAdapter(dollAdapter);
        mRefreshLayout.setOnRefreshListener(new DollListRefreshListener(this));
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // A fresh tab selection drops the saved spot, so the reloaded list starts from the top.
        // onUserVisible keeps it, so showDolls scrolls back after the reload.
        dollAdapter.clearItems();
        getPresenter().loadDolls(dollType);
        // The saved spot is reset to -1 here, after loadDolls has been called.
        savedPosition = -1;
        savedOffset = -1;
    }

    @Override
    protected void onUserInvisible() {
        LogUtils.logDefault("CyvezaHomeDollListFragment==onUserInvisible");
        // This is the only place the spot is saved, so the spot restored later is the one from
        // when the fragment was last hidden.
        saveScrollPosition();
    }
    @Override
    protected void onUserVisible() {
        // The list is emptied and fully reloaded, and the saved spot is kept, so showDolls scrolls
        // back to it once the new items arrive.
        dollAdapter.clearItems();
        getPresenter().loadDolls(dollType);
    }

    @NonNull
    @Override
    public CategoryContentPresenter createPresenter() {
        return new HomeDollListPresenter(getActivity());
    }

    @Override
    public void showDolls(List<DollItemEntity> dolls) {
        // An empty result leaves the adapter cleared and calls setDefaultRetryListener(null). A
        // non-empty result hides the loading view and replaces the items. Both paths stop the
        // spinner and attempt the restore.
        if (dolls.size() == 0) {
            setDefaultRetryListener(null);
        } else {
            hideLoading();
            dollAdapter.setItems(dolls);
        }
        mRefreshLayout.setRefreshing(false);
        restoreScrollPosition();

    }

    @Override
    public void showEmptyDolls() {
        mRefreshLayout.setRefreshing(false);
        // The retry listener is given this fragment, so a tap on the tip view can reach it.
        setRetryListener(new DollListClickListener(this));
    }

    @Override
    public void onActive() {
        ((BaseActivity) activity).hideWaitingDialog();

    }

    @Override
    public void onInactive() {
        ((BaseActivity) activity).showWaitingDialog();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_fragment_doll_list;
    }
}
