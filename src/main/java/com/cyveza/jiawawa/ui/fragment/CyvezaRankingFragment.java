/*
 * Shows one ranking, chosen by an int argument, with the top three entries in a header and the
 * rest in a list. initView reads the type, sets up the list and highlights the matching title.
 * onFirstUserVisible loads the ranking once, through either fetchGrabSort or fetchPaySort. The
 * callbacks receive this fragment, and showTopThree splits a result between the header and the
 * adapter. Tapping a title posts a RankingEventEntity on the default EventBus instead of changing
 * the ranking here.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.PaySortAdapter;
import com.cyveza.jiawawa.modle.entity.PaySortEntity;
import com.cyveza.jiawawa.modle.entity.RankingEventEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.widget.FullyLinearLayoutManager;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaRankingFragment extends LazyFragment implements View.OnClickListener{
    /**
     * Argument key for the ranking type; a missing value reads as 0.
     */
    public static String RANK_TYPE_KEY = "type_rank";
    @Bind(R.id.rank_recycleview)
    RecyclerView mRankRecycleview;
    @Bind(R.id.iv_avatar_first)
    ImageView ivAvatarFirst;
    @Bind(R.id.tv_name_first)
    TextView tvNameFirst;
    @Bind(R.id.tv_code_first)
    TextView tvCodeFirst;
    @Bind(R.id.iv_avatar_second)
    ImageView ivAvatarSecond;
    @Bind(R.id.tv_name_second)
    TextView tvNameSecond;
    @Bind(R.id.tv_code_second)
    TextView tvCodeSecond;
    @Bind(R.id.iv_avatar_third)
    ImageView ivAvatarThird;
    @Bind(R.id.tv_name_third)
    TextView tvNameThird;
    @Bind(R.id.tv_code_third)
    TextView tvCodeThird;
    @Bind(R.id.tv_catch_title)
    TextView tvCatchTitle;
    @Bind(R.id.tv_pay_title)
    TextView tvPayTitle;
    /**
     * 0 selects the grab ranking; any other value selects the pay ranking.
     */
    private int rankType; //0 抓力 1 付费
    FullyLinearLayoutManager layoutManager;
    PaySortAdapter rankAdapter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        // getArguments must be non-null here. getInt returns 0 when the key is absent, which gives
        // the grab ranking.
        rankType = getArguments().getInt(RANK_TYPE_KEY);
        layoutManager = new FullyLinearLayoutManager(activity);
        // Nested scrolling is turned off for the list, and the adapter is built with the same type
        // that picks the request.
        mRankRecycleview.setNestedScrollingEnabled(false);
        mRankRecycleview.setLayoutManager(layoutManager);
        rankAdapter = new PaySortAdapter(activity, rankType);
        mRankRecycleview.setAdapter(rankAdapter);
        tvCatchTitle.setOnClickListener(this);
        tvPayTitle.setOnClickListener(this);
   // The current type's title gets the raised shadow background, and the other title gets the
   // normal one.
   if (rankType == 0) {
            tvCatchTitle.setBackgroundResource(R.drawable.shape_shadow_top_large);
            tvPayTitle.setBackgroundResource(R.drawable.shape_shadow_nomal);
        } else {
            tvCatchTitle.setBackgroundResource(R.drawable.shape_shadow_nomal);
            tvPayTitle.setBackgroundResource(R.drawable.shape_shadow_top_large);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Loads only on the first visibility; later visibility does not reload.
        lazyLoad();
    }

    /**
     * Chooses the request by type and runs it on the io scheduler. The result goes, on the main
     * thread, to the matching callback, which holds this fragment.
     */
    public void lazyLoad() {
        if (rankType == 0) {
            ApiClient.getInstance().create(ApiService.class).fetchGrabSort(UserManager.getInstance().getAppToken
                    ()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                    RankingGrabCallback(this));
        } else {
            ApiClient.getInstance().create(ApiService.class).fetchPaySort(UserManager.getInstance()
                    .getAppToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                    (new RankingPayCallback(this));
        }
    }

    /**
     * Expects at least three entries: indices 0 to 2 fill the header and the rest replace the
     * adapter contents. With 10 entries, subList(3, 10) puts 7 rows in the list. With exactly 3,
     * the list is emptied. With fewer than 3, get throws.
     */
    public void showTopThree(List<PaySortEntity> list) {
        // Skips all updates once the host activity is closing, since Glide.with(activity) rejects
        // a destroyed activity and views are written below.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Glide.with(activity).load(list.get(0).getAvatar()).into(ivAvatarFirst);
        Glide.with(activity).load(list.get(1).getAvatar()).into(ivAvatarSecond);
        Glide.with(activity).load(list.get(2).getAvatar()).into(ivAvatarThird);
        tvNameFirst.setText(list.get(0).getNickname());
        tvNameSecond.setText(list.get(1).getNickname());
        tvNameThird.setText(list.get(2).getNickname());
        tvCodeFirst.setText(list.get(0).getId());
        tvCodeSecond.setText(list.get(1).getId());
        tvCodeThird.setText(list.get(2).getId());
        // Clearing first keeps rows from an earlier result from staying in the list.
        rankAdapter.clear();
        rankAdapter.addItems(list.subList(3, list.size()));
    }

    @Override
    public void onClick(View view) {
        // Posts 0 for the grab title and 1 for the pay title. Switching to the other ranking is
        // left to whatever subscribes to RankingEventEntity.
        switch (view.getId()){
            case R.id.tv_catch_title: {
                EventBus.getDefault().post(new RankingEventEntity(0));
                break;
            }
            case R.id.tv_pay_title: {
                EventBus.getDefault().post(new RankingEventEntity(1));
                break;
            }
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
