/*
 * Shows a paged, pull-to-refresh list of player show entries under a toolbar and lets the user
 * comment on one entry. initView builds the toolbar and the list, then asks the presenter for page
 * 1. Every reply comes back through showPlayerShowList, which appends rows and recomputes hasMore.
 * The scroll controller leads into onRefresh, which restarts at page 1, and onLoadMore, which
 * requests the next page. onItemAction opens the comment bar, and its send button passes the
 * stored entry id and the trimmed text to the presenter.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.contract.PlayerShowView;
import com.cyveza.jiawawa.contract.PlayerShowListPresenter;
import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;
import com.cyveza.jiawawa.modle.entity.PlayerShowListEntity;
import com.cyveza.jiawawa.modle.presenter.PlayerShowPresenter;
import com.cyveza.jiawawa.ui.widget.LoadDataScrollController;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.cyveza.jiawawa.adapter.PlayerShowAdapter;

public class CyvezaCircleFragment extends BaseHomePresenterFragment<PlayerShowListPresenter>
        implements PlayerShowView, PlayerShowAdapter.OnItemActionListener,
        View.OnClickListener, TextWatcher, LoadDataScrollController.LoadListener {

    @Bind(R.id.toolbar)
    Toolbar             mToolbar;
    @Bind(R.id.btn_send)
    ImageView           btnSend;
    private PlayerShowAdapter   adapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.recycle_player)
    RecyclerView        recyclePlayerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout  mRefreshLayout;
    @Bind(R.id.empty_layout)
    RelativeLayout      emptyLayout;
    @Bind(R.id.comment_layout)
    RelativeLayout      commentLayout;
    @Bind(R.id.btn_send_comment)
    Button              btnSendComment;
    @Bind(R.id.et_send_comment)
    EditText            etSendComment;
    /**
     * Number of the last page requested, starting at 1. onLoadMore raises it and onRefresh resets
     * it.
     */
    private int page = 1;
    /**
     * Id of the entry whose comment bar onItemAction opened. onClick sends it along with the
     * comment, and it stays null until an item action has happened.
     */
    private String selectedEntityId;
    /**
     * True only when the last non-empty reply showed page below its page count. It starts false,
     * and onRefresh clears it until the next reply arrives.
     */
    private boolean hasMore;
    private LoadDataScrollController scrollController;

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_circle_page;
    }

    private void initPlayerList() {

        layoutManager = new LinearLayoutManager(getContext());
        recyclePlayerView.setLayoutManager(layoutManager);

        // One controller is both the swipe-refresh listener and the scroll listener. With this
        // fragment as its LoadListener, it is the route into onRefresh and onLoadMore.
        scrollController = new LoadDataScrollController(this);
        mRefreshLayout.setOnRefreshListener(scrollController);
        recyclePlayerView.addOnScrollListener(scrollController);

        // The adapter and scrollController exist before the first loadPage because
        // showPlayerShowList uses both.
        adapter = new PlayerShowAdapter(activity, this);
        recyclePlayerView.setAdapter(adapter);
        //刷新数据
        getPresenter().loadPage(page);

        recyclePlayerView.setOnTouchListener(new CircleTouchListener(this));

        btnSendComment.setOnClickListener(this);
        btnSendComment.setEnabled(false);

        etSendComment.addTextChangedListener(this);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return emptyLayout;
    }

    @Override
    protected void initView() {
        initToolbar();
        initPlayerList();
    }

    private void initToolbar() {
        setHasOptionsMenu(true);
        mToolbar.setTitle("");
        mToolbar.inflateMenu(R.menu.circle_menu);

        btnSend.setOnClickListener(new CircleSendClickListener(this));
    }

    @NonNull
    @Override
    public PlayerShowListPresenter createPresenter() {
        return new PlayerShowPresenter(activity);
    }

    /**
     * Handles replies to the first load, to a refresh and to a load-more alike. It stops both
     * loading indicators, appends the rows, and shows the empty view while the adapter is still
     * empty. Otherwise, page 2 of 3 sets hasMore to true and page 3 of 3 sets it to false. An
     * empty result leaves hasMore unchanged.
     */
    @Override
    public void showPlayerShowList(PlayerShowListEntity entities) {
        scrollController.setLoading(false);
        mRefreshLayout.setRefreshing(false);
        adapter.addEntities(entities.getShowList());
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            if (page < entities.getPages().getPageCount()) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
    }

    /**
     * Stores the entry id for the next send, shows the comment bar, requests the keyboard and
     * focuses the input. CircleCommentScrollRunnable gets the anchor and runs 200 ms later on
     * commentLayout's queue rather than at once.
     */
    @Override
    public void onItemAction(View anchor, PlayerShowEntity data, int position) {
        selectedEntityId = data.getId();
        commentLayout.setVisibility(View.VISIBLE);
        //显示键盘
        NavigationUtils.toggleKeyboard(activity);
        etSendComment.requestFocus();
        commentLayout.postDelayed(new CircleCommentScrollRunnable(this, anchor), 200);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Length counts spaces, so text made only of spaces enables the button. onClick trims before
     * sending, so such text goes out as an empty string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            btnSendComment.setEnabled(true);
            btnSendComment.setBackgroundResource(R.drawable.btn_blue_style);
        } else {
            btnSendComment.setEnabled(false);
            btnSendComment.setBackgroundResource(R.drawable.btn_send_disable);
        }
    }

    @Override
    public void showSubmitResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showCommentResult(String msg) {
        scrollController.setLoading(false);
        mRefreshLayout.setRefreshing(false);
        showToast(msg);
        setDefaultRetryListener(null);
    }

    /**
     * Clearing the text fires afterTextChanged, which disables the send button again before the
     * bar is hidden.
     */
    @Override
    public void showEmpty() {
        showToast(R.string.comment_empty);
        NavigationUtils.hideKeyboard(activity, recyclePlayerView);
        etSendComment.setText("");
        commentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_comment:
                String content = etSendComment.getText().toString().trim();
                getPresenter().sendComment(selectedEntityId, content);
                break;
        }
    }

    /**
     * hasMore is cleared so that a load-more arriving before the reply shows the no-more toast
     * rather than requesting page 2 against an old page count.
     */
    @Override
    public void onRefresh() {
        adapter.clear();
        page = 1;
        getPresenter().loadPage(page);
        hasMore = false;
        scrollController.setLoading(true);
    }

    /**
     * Example: after page 1 of 3, page becomes 2 and is requested. Once page 3 of 3 has arrived, a
     * call only shows the toast.
     */
    @Override
    public void onLoadMore() {
        if (hasMore) {
            page++;
            getPresenter().loadPage(page);
            scrollController.setLoading(true);
        } else {
            showToast(R.string.no_more_data);
        }
    }


}
