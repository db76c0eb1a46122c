/*
 * Shows the detail of one doll entry with pull-to-refresh: its image, name, time, record text and
 * shipping state. The entry passed under "my_toy_info" supplies the id. Every onResume turns on
 * the refresh spinner and requests the detail with the app token, and the result goes to
 * DollDetailCallback on the main thread. bindDetail then fills the views from detailInfo and uses
 * the express status to decide which rows, tips and send button to show.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.MyDollDetailInfoEntity;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CyvezaMyDollDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.tv_express)
    TextView tvExpress;
    @Bind(R.id.tv_express_number)
    TextView tvExpressNumber;
    @Bind(R.id.tv_status_explain)
    TextView tvTips;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.rl_express)
    RelativeLayout rlExpress;
    @Bind(R.id.rl_express_number)
    RelativeLayout rlExpressNumber;
    @Bind(R.id.tv_express_title)
    TextView tvExpressTitle;

    @Bind(R.id.tv_express_number_title)
    TextView tvExpressNumberTitle;
    /**
     * Set in initData and saved in onSaveInstanceState under the same key. loadDetail reads its
     * id, so it must be set before the first onResume.
     */
    private MyDollInfoEntity.WawaListBean toy;
    /**
     * bindDetail reads this without a null check, so it must be assigned before bindDetail runs.
     */
    MyDollDetailInfoEntity detailInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_doll_detail;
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
        // A fresh start reads the entry from the intent; a recreation reads it from the bundle
        // that onSaveInstanceState filled. The key therefore has to match in all three places.
        if (savedInstanceState == null) {
            toy = getIntent().getExtras().getParcelable("my_toy_info");
        } else {
            toy = savedInstanceState.getParcelable("my_toy_info");
        }
        initView();

    }

    private void initView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new DollDetailRefreshListener(this));
    }

    /**
     * This runs on every resume, including the return from CyvezaRequestExpressActivity, so the
     * detail is re-fetched each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Turned on before the request so the spinner shows while loadDetail's call is in flight.
        mRefreshLayout.setRefreshing(true);
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only after bindDetail has attached this listener to btnSend, which happens
            // when the status is 0.
            case R.id.btn_send:
            navigateTo(CyvezaRequestExpressActivity.class);
            break;
            default:
                onBackPressed();break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("my_toy_info", toy);
        super.onSaveInstanceState(outState);
    }

    /**
     * Package-private and final, so classes in this package can call it but subclasses cannot
     * override it. toy's id selects the entry, and the result is handled on the main thread.
     */
    final void loadDetail() {
        ApiClient.getInstance().create(ApiService.class).getDollDetail(UserManager.getInstance().getAppToken(), toy.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DollDetailCallback(this));
    }
     final void bindDetail() {
        // Uses the application context, so this image load is not bound to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(detailInfo.getGrabArr().getGoodsImage()).into(ivIcon);
        // timestamps are in seconds
        tvTime.setText(new SimpleDateFormat(getResources().getString(R.string.datetime_minute), Locale.getDefault()).format(new Date(Long.valueOf(detailInfo.getGrabArr().getCreated_at()) * 1000)));
        tvNumber.setText(detailInfo.getGrabArr().getId());

        tvRecord.setText(detailInfo.getGrabArr().getStatusText());
        tvName.setText(detailInfo.getGrabArr().getGoodsName());
        tvStatus.setText(detailInfo.getExpressArr().getStatusText());
        // Status 1 to 5 shows the courier rows. Status -1 shows the tips with a time and a coin
        // value. Status 0 shows the send button and the tips. Any other value changes no
        // visibility, so the views keep their previous state.
        switch (detailInfo.getExpressArr().getStatus()){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                tvExpressTitle.setText(R.string.express_company);
                tvExpressNumberTitle.setText(R.string.express_number);
                rlExpress.setVisibility(View.VISIBLE);
                rlExpressNumber.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvExpress.setText(detailInfo.getExpressArr().getExpress_name());
                tvExpressNumber.setText(detailInfo.getExpressArr().getExpress_code());
                break;

            case -1:
                tvExpressTitle.setText(R.string.received);
                tvExpressNumberTitle.setText(R.string.received_number);
                rlExpress.setVisibility(View.GONE);
                rlExpressNumber.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                // Converts seconds to milliseconds: a time of 90 becomes 90000 ms, which is then
                // formatted with the datetime_minute pattern in the default locale.
                tvExpress.setText(new SimpleDateFormat(getResources().getString(R.string.datetime_minute), Locale.getDefault()).format(new Date(Long.valueOf(detailInfo.getExpressArr().getTime())*1000)));
                tvExpressNumber.setText(detailInfo.getExpressArr().getCoin());
                tvTips.setText(detailInfo.getCopywriting());
                break;
            case 0:
                rlExpress.setVisibility(View.GONE);
                rlExpressNumber.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                // The click listener is attached only in this branch, so btnSend leads to the
                // express request screen only when the status is 0.
                btnSend.setOnClickListener(this);
                tvTips.setText(detailInfo.getCopywriting());
                break;
        }

    }
}
